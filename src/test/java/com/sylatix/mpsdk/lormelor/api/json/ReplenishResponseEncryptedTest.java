/*
 * Parses replenish and task status responses from UTF-8 JSON: credential byte fields come from hex
 * strings, and an error code marks a response as not successful.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class ReplenishResponseEncryptedTest {

    @Test
    public void credentialsAreReadWithTheirKeysFromHex() {
        // One credential with ATC 7 and three hex fields; the keys have different lengths, two
        // bytes and one byte, which shows each is read at its own length.
        String json = "{\"requestId\":\"r1\",\"transactionCredentials\":[{\"atc\":7,\"idn\":\"0AFF\","
                + "\"contactlessUmdSingleUseKey\":\"1020\",\"dsrpMdSessionKey\":\"30\"}]}";

        ReplenishResponseEncrypted dto = ReplenishResponseEncrypted.valueOf(json.getBytes(StandardCharsets.UTF_8));

        assertTrue(dto.isSuccess());
        // The credentials come back as an array, read here at index 0.
        TransactionCredential credential = dto.getTransactionCredentials()[0];
        assertEquals(7, credential.getAtc());
        assertArrayEquals(new byte[] {0x0A, (byte) 0xFF}, credential.getIdn());
        assertArrayEquals(new byte[] {0x10, 0x20}, credential.getContactlessUmdSingleUseKey());
        assertArrayEquals(new byte[] {0x30}, credential.getDsrpMdSessionKey());
    }

    @Test
    public void aResponseWithAnErrorCodeIsNotASuccess() {
        String json = "{\"requestId\":\"r2\",\"errorCode\":\"INVALID_PIN\",\"errorDescription\":\"wrong\",\"status\":\"FAILED\"}";

        GetTaskStatusResponseEncrypted dto = GetTaskStatusResponseEncrypted.valueOf(json.getBytes(StandardCharsets.UTF_8));

        // With errorCode INVALID_PIN present, isSuccess is false, and the error fields and the
        // status read back as sent.
        assertFalse(dto.isSuccess());
        assertEquals("INVALID_PIN", dto.getErrorCode());
        assertEquals("wrong", dto.getErrorDescription());
        assertEquals("FAILED", dto.getStatus());
    }
}
