/*
 * Reads a "payload" request parameter, keeps it in the session under a fixed attribute key, and
 * always hands back the single "Success" result. getPluginDescriptor declares that one result, and
 * selectContext returns a value from that same set. Every call of selectContext writes the session
 * attribute. A missing, blank or oversized payload stores an empty string, so a value from an
 * earlier request is overwritten. configure and callback have no effect.
 */
package com.teltatec.selectors.pingid;

import com.teltatec.sdk.AuthenticationSelector;
import com.teltatec.sdk.AuthenticationSelectorContext;
import com.teltatec.sdk.AuthenticationSelectorDescriptor;
import com.teltatec.sdk.AuthenticationSourceKey;
import com.teltatec.sdk.GuiConfigDescriptor;
import com.teltatec.sdk.PluginDescriptor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sourceid.saml20.adapter.conf.Configuration;
import org.sourceid.saml20.adapter.state.SessionStateSupport;

public class PingIDSDKContextSelector implements AuthenticationSelector {

    private static final String SELECTOR_VERSION = "1.0";

    private final static String PLUGIN_TYPE_NAME = "PingID SDK Payload Handling Selector " + SELECTOR_VERSION;

    private static final String PAYLOAD_PARAM = "payload";
    /**
     * Session attribute key written on every selectContext call, so its value always reflects the
     * most recent request.
     */
    private static final String STATE_PAYLOAD = "pingid_sdk_payload";

    /**
     * Shared by the descriptor and selectContext so the returned result is always one the plugin
     * declared.
     */
    private static final String SUCCESS_RESULTS = "Success";

    /**
     * The limit applies to bytes in the platform default charset, not characters. For example,
     * 8001 characters of two bytes each give 16002 bytes, which exceeds the limit.
     */
    private static final int MAX_BYTES = 16000; //limit
    
    private static final Logger logger = LoggerFactory.getLogger(PingIDSDKContextSelector.class);

    @Override
    public void configure(Configuration configuration) {
    }
    
    @Override
    public PluginDescriptor getPluginDescriptor() {
        // Empty GUI descriptor: the selector has no settings, which matches configure doing
        // nothing.
        GuiConfigDescriptor guiConfigDescriptor = new GuiConfigDescriptor();
        Set<String> results = new HashSet<String>();
        results.add(SUCCESS_RESULTS);

        AuthenticationSelectorDescriptor authSelectorDescriptor = new AuthenticationSelectorDescriptor(
                PLUGIN_TYPE_NAME,
                this,
                guiConfigDescriptor,
                results
        );
        // Only the fixed result set applies, with no extended results or contract.
        authSelectorDescriptor.setSupportsExtendedResults(false);
        authSelectorDescriptor.setSupportsExtendedContract(false);

        return authSelectorDescriptor;
    }

    @Override
    public AuthenticationSelectorContext selectContext(final HttpServletRequest request,
                                                       final HttpServletResponse response,
                                                       Map<AuthenticationSourceKey, String> mappedAuthnSourcesNames,
                                                       Map<String, Object> extraParameters,
                                                       String resumePath) {
        final AuthenticationSelectorContext context = new AuthenticationSelectorContext();
        final String payload = request.getParameter(PAYLOAD_PARAM);
        // A whitespace-only payload counts as missing and takes the else branch.
        if(payload != null && !payload.trim().isEmpty()) {
            /*
                Payloads larger than MAX_BYTES are ignored and an empty
                payload is stored in the session instead.
            */ 
            logger.debug("Mobile payload exists in the request");
            if (payload.getBytes().length > MAX_BYTES) {
                logger.info(String.format("The payload is too big. Will be ignored. size:%d",payload.getBytes().length));
                (new SessionStateSupport()).setAttribute(STATE_PAYLOAD, "", request, response, true);
            }
            else{
                (new SessionStateSupport()).setAttribute(STATE_PAYLOAD, payload, request, response, true);
            }
        }
        else {
            (new SessionStateSupport()).setAttribute(STATE_PAYLOAD, "", request, response, true);
            logger.debug("Mobile payload does not exist in the request");
        }
        // Both branches reach this point, so the outcome is always a CONTEXT result of "Success"
        // whatever the payload was.
        context.setResultType(AuthenticationSelectorContext.ResultType.CONTEXT); 
        context.setResult(SUCCESS_RESULTS);
        return context;
    }

    /**
     * Nothing to do after authentication, because all work happens in selectContext.
     */
    @Override
    public void callback(HttpServletRequest request, HttpServletResponse response, Map authnIdentifiers,
            AuthenticationSourceKey authenticationSourceKey, AuthenticationSelectorContext authnSelectorContext) {
    }

}
