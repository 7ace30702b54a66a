/*
 * Checks that ByteArrayBuffer reads hex of odd length by padding a leading zero, and writes it
 * back as uppercase hex.
 */
package app.codec3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteArrayBufferTest {

    @Test
    public void hexRoundTripPadsOddLengthAndAppendsItself() {
        ByteArrayBuffer buffer = ByteArrayBuffer.fromHex("abc");
        assertArrayEquals(new byte[] {0x0A, (byte) 0xBC}, buffer.getBytes());
        assertEquals("0ABC", buffer.toHexString());
        // The buffer is both target and source here, so the result holds its two bytes twice.
        buffer.append(buffer);
        assertEquals("0ABC0ABC", buffer.toHexString());
        assertEquals("00FF", ByteUtils.toHex(new byte[] {0, (byte) 0xFF}));
    }
}
