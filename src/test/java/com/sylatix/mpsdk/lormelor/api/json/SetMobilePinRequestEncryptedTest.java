/*
 * Builds an encrypted set-PIN request from request, token and task ids, adds a two-byte encrypted
 * block, and checks the resulting JSON text.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import static org.junit.Assert.assertTrue;

import app.payment.model.EncryptedBlock;
import org.junit.Test;

public class SetMobilePinRequestEncryptedTest {

    @Test
    public void theEncryptedPinBlockTravelsAsHexWithTheTaskIds() {
        String json = new SetMobilePinRequestEncrypted("req-1", "tur-1", "task-1")
                .setNewMobilePin(new EncryptedBlock(new byte[] {0x0A, (byte) 0xFF}))
                .buildAsJson();

        // The bytes 0x0A and 0xFF are expected as upper-case hex with two digits each, giving
        // 0AFF, so the leading zero is kept.
        assertTrue(json, json.contains("\"newMobilePin\":\"0AFF\""));
        assertTrue(json, json.contains("\"tokenUniqueReference\":\"tur-1\""));
        assertTrue(json, json.contains("\"requestId\":\"req-1\""));
    }
}
