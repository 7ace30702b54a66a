package com.sylatix.mpsdk.lormelor.api.json;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RequestSessionRequestTest {

    @Test
    public void sessionRequestCarriesTheKeySetIdAndBothAppIdsInTheirPlaces() {
        String json = new RequestSessionRequest("keyset-1", "provider-1", "instance-1").buildAsJson();

        assertTrue(json, json.contains("\"mobileKeysetId\":\"keyset-1\""));
        assertTrue(json, json.contains("\"paymentAppProviderId\":\"provider-1\""));
        assertTrue(json, json.contains("\"paymentAppInstanceId\":\"instance-1\""));
    }

    @Test
    public void apiRequestSendsTheAuthenticationCodeAsHex() {
        String json = new CmsDApiRequest("keyset-1", new byte[] {0x0A, (byte) 0xBC}, "ZW5j").buildAsJson();

        assertTrue(json, json.contains("\"authenticationCode\":\"0ABC\""));
        assertTrue(json, json.contains("\"encryptedData\":\"ZW5j\""));
    }
}
