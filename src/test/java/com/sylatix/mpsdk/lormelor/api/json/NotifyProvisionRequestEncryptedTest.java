/*
 * Builds a NotifyProvisionRequestEncrypted body and reads it back into a map with flexjson to
 * check its keys.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import static org.junit.Assert.assertEquals;

import flexjson.JSONDeserializer;
import java.util.Map;
import org.junit.Test;

public class NotifyProvisionRequestEncryptedTest {

    @Test
    public void bodyCarriesTheWireNamesAndLeavesOutClassAndNulls() {
        // The two trailing arguments are null, so they must not appear as keys.
        String json = new NotifyProvisionRequestEncrypted("req-1", "tur-9", "SUCCESS", null, null).buildAsJson();

        Map<String, Object> body = new JSONDeserializer<Map<String, Object>>().deserialize(json);
        assertEquals("req-1", body.get("requestId"));
        assertEquals("tur-9", body.get("tokenUniqueReference"));
        assertEquals("SUCCESS", body.get("result"));
        // The missing class key shows that the type hint flexjson can add is left out.
        assertEquals(false, body.containsKey("class"));
        // the NullTransformer registered for Void drops the unset error fields
        assertEquals(false, body.containsKey("errorCode"));
    }
}
