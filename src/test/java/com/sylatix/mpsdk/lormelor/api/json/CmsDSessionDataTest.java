/*
 * Checks the JSON round trip of CmsDSessionData, where the session code bytes travel as an
 * uppercase hex string and the other fields come back unchanged.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class CmsDSessionDataTest {

    @Test
    public void sessionCodeTravelsAsQuotedHexAndComesBack() {
        CmsDSessionData data = new CmsDSessionData();
        data.setSessionCode(new byte[] {0x0A, (byte) 0xFF, 0x10});
        data.setTokenUniqueReference("tur-1");
        data.setValidForSeconds(300);

        String json = data.toJsonString();
        // The bytes 0A FF 10 become the quoted string 0AFF10.
        assertTrue(json, json.contains("\"sessionCode\":\"0AFF10\""));
        // isRedigitization is left out while false
        assertFalse(json, json.contains("isRedigitization"));

        // valueOf reads the UTF-8 bytes of the JSON text rather than the string itself.
        CmsDSessionData back = CmsDSessionData.valueOf(json.getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(new byte[] {0x0A, (byte) 0xFF, 0x10}, back.getSessionCode());
        assertEquals("tur-1", back.getTokenUniqueReference());
        assertEquals(300, back.getValidForSeconds());
    }
}
