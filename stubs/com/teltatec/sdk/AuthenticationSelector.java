// Stands in for the authentication server's SDK.
package com.teltatec.sdk;

import java.util.Map;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.sourceid.saml20.adapter.conf.Configuration;

public interface AuthenticationSelector {
    void configure(Configuration configuration);

    PluginDescriptor getPluginDescriptor();

    AuthenticationSelectorContext selectContext(HttpServletRequest request, HttpServletResponse response,
            Map<AuthenticationSourceKey, String> mappedAuthnSourcesNames, Map<String, Object> extraParameters,
            String resumePath);

    void callback(HttpServletRequest request, HttpServletResponse response, Map authnIdentifiers,
            AuthenticationSourceKey authenticationSourceKey, AuthenticationSelectorContext authnSelectorContext);
}
