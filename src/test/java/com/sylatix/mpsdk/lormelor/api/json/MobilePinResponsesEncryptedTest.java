package com.sylatix.mpsdk.lormelor.api.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * The card server's answers to the set-PIN and change-PIN calls, as their tasks read them: the PIN result with the
 * tries left on a successful call; an answer carrying an error code is a failed call, with its code and description.
 */
public class MobilePinResponsesEncryptedTest {

    private static byte[] utf8(String json) {
        return json.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void aSetPinAnswerCarriesTheResultAndTheTriesLeft() {
        SetMobilePinResponseEncrypted dto = SetMobilePinResponseEncrypted.valueOf(
                utf8("{\"requestId\":\"r1\",\"responseId\":\"s1\",\"result\":\"INCORRECT_PIN\",\"mobilePinTriesRemaining\":2}"));

        assertTrue(dto.isSuccess());
        assertEquals("INCORRECT_PIN", dto.getResult());
        assertEquals(2, dto.getMobilePinTriesRemaining());
        assertEquals("r1", dto.getRequestId());
    }

    @Test
    public void aChangePinAnswerWithAnErrorCodeIsAFailedCall() {
        ChangeMobilePinResponseEncrypted dto = ChangeMobilePinResponseEncrypted.valueOf(
                utf8("{\"requestId\":\"r2\",\"errorCode\":\"CARD_LOCKED\",\"errorDescription\":\"locked\",\"mobilePinTriesRemaining\":0}"));

        assertFalse(dto.isSuccess());
        assertEquals("CARD_LOCKED", dto.getErrorCode());
        assertEquals("locked", dto.getErrorDescription());
        assertEquals(0, dto.getMobilePinTriesRemaining());

        ChangeMobilePinResponseEncrypted done = ChangeMobilePinResponseEncrypted.valueOf(
                utf8("{\"requestId\":\"r3\",\"result\":\"SUCCESS\",\"mobilePinTriesRemaining\":3}"));
        assertTrue(done.isSuccess());
        assertEquals("SUCCESS", done.getResult());
        assertEquals(3, done.getMobilePinTriesRemaining());
    }
}
