/*
 * Builds a session request from three ids and checks, by substring match on the JSON, that the
 * second and third ids land under paymentAppProviderId and paymentAppInstanceId.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RequestSessionRequestTest {

    @Test
    public void sessionRequestCarriesBothAppIdsInTheirPlaces() {
        String json = new RequestSessionRequest("keyset-1", "provider-1", "instance-1").buildAsJson();

        assertTrue(json, json.contains("\"paymentAppProviderId\":\"provider-1\""));
        assertTrue(json, json.contains("\"paymentAppInstanceId\":\"instance-1\""));
    }
}
