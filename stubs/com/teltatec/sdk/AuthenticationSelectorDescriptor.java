// Stands in for the authentication server's SDK.
package com.teltatec.sdk;

import java.util.Set;

public class AuthenticationSelectorDescriptor extends PluginDescriptor {
    private final Set<String> results;

    /**
     * Unlike the SDK descriptor, this stub drops the plugin and GUI config descriptor arguments.
     */
    public AuthenticationSelectorDescriptor(String type, AuthenticationSelector plugin,
            GuiConfigDescriptor guiConfigDescriptor, Set<String> results) {
        super(type);
        this.results = results;
    }

    public Set<String> getResults() {
        return results;
    }

    public void setSupportsExtendedResults(boolean supportsExtendedResults) {
    }

    public void setSupportsExtendedContract(boolean supportsExtendedContract) {
    }
}
