// Stands in for the authentication server's SDK.
package com.teltatec.sdk;

public class PluginDescriptor {
    private final String type;

    public PluginDescriptor(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
