/*
 * Checks the payload selector with Mockito mocks. Each payload check runs selectContext on a
 * mocked request and then verifies the string written to the mocked session under
 * pingid_sdk_payload, while a separate test reads the descriptor after configure.
 */
package com.teltatec.selectors.pingid;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.teltatec.sdk.AuthenticationSelectorDescriptor;
import java.util.HashMap;
import java.util.Set;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import org.junit.Test;
import org.sourceid.saml20.adapter.conf.Configuration;

public class PingIDSDKContextSelectorTest {
    private final PingIDSDKContextSelector selector = new PingIDSDKContextSelector();

    /**
     * Only getSession(true) is stubbed, so a session fetched any other way comes back null from
     * the mock, and the setAttribute check cannot pass.
     */
    private void assertStored(String payload, String stored) {
        HttpServletRequest request = mock(HttpServletRequest.class);
        HttpSession session = mock(HttpSession.class);
        when(request.getSession(true)).thenReturn(session);
        when(request.getParameter("payload")).thenReturn(payload);
        assertEquals("Success", selector.selectContext(request, null, new HashMap<>(), new HashMap<>(), "/").getResult());
        verify(session).setAttribute("pingid_sdk_payload", stored);
    }

    @Test
    public void describesItself() {
        selector.configure(new Configuration());
        AuthenticationSelectorDescriptor descriptor = (AuthenticationSelectorDescriptor) selector.getPluginDescriptor();
        assertEquals("PingID SDK Payload Handling Selector 1.0", descriptor.getType());
        assertEquals(Set.of("Success"), descriptor.getResults());
    }

    @Test
    public void keepsPayload() {
        assertStored("abc", "abc");
        // 16000 characters is the longest input the test expects to be stored unchanged.
        assertStored("a".repeat(16000), "a".repeat(16000));
    }

    @Test
    public void storesEmptyForMissingBlankOrTooBigPayload() {
        assertStored(null, "");
        assertStored(" ", "");
        // One character past the 16000 kept above, the payload is expected to be replaced by an
        // empty string, not cut short.
        assertStored("a".repeat(16001), "");
    }
}
