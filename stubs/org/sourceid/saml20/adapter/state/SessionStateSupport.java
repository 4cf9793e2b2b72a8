// Stands in for the authentication server's SDK.
package org.sourceid.saml20.adapter.state;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SessionStateSupport {
    /**
     * Both global and response are ignored and every value goes into the servlet session, whereas
     * in the SDK global decides whether other plugins share the attribute.
     */
    public void setAttribute(String name, Object value, HttpServletRequest request, HttpServletResponse response,
            boolean global) {
        request.getSession(true).setAttribute(name, value);
    }
}
