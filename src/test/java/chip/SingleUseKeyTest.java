/*
 * Checks that a SingleUseKey survives a toJson and fromJson round trip, read through its
 * CardTransactionState view, with null byte parts still null.
 */
package chip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.payment.card2.CardTransactionState;
import org.junit.Test;

public class SingleUseKeyTest {

    @Test
    public void storedKeyReadsBackPartForPartAndKeepsMissingPartsNull() {
        // The arguments are the id, eight byte parts, the ATC 42 and the hash; the third null is a
        // part this test does not read back.
        SingleUseKey key = new SingleUseKey("suk-7", new byte[] {1, 2}, new byte[] {3}, null,
                new byte[] {(byte) 0xAB}, null, new byte[] {4, 5}, null, new byte[] {6}, 42, new byte[] {7, 8});

        CardTransactionState back = SingleUseKey.fromJson(SingleUseKey.toJson(key));

        assertEquals("suk-7", back.getId());
        assertArrayEquals(new byte[] {1, 2}, back.getApplicationData());
        assertArrayEquals(new byte[] {3}, back.getCardholderData());
        // Null parts stay null after the round trip rather than turning into empty arrays.
        assertNull(back.getCryptogram());
        assertArrayEquals(new byte[] {(byte) 0xAB}, back.getDataAuthCode());
        assertNull(back.getSignedData());
        assertArrayEquals(new byte[] {4, 5}, back.getUnpredictableNumber());
        assertArrayEquals(new byte[] {6}, back.getIccData());
        assertEquals(42, back.getAtc());
        assertArrayEquals(new byte[] {7, 8}, back.getHash());
    }
}
