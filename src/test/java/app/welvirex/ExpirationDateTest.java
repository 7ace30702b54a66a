/*
 * Checks how ExpirationDate reads BCD bytes into a yy-MM-dd string, rejects other lengths and
 * wipes its input.
 */
package app.welvirex;

import com.sylatix.mchipengine.abort.InvalidProfileAbortException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ExpirationDateTest {

    @Test
    public void twoBcdBytesReadAsYearAndMonthWithDayOne() throws Exception {
        // The two bytes 0x25 0x12 read as year 25 and month 12 with day 01, and a third byte
        // supplies the day.
        assertEquals("25-12-01", new ExpirationDate(new byte[] { 0x25, 0x12 }).parse().toDateString());
        assertEquals("27-03-31", new ExpirationDate(new byte[] { 0x27, 0x03, 0x31 }).parse().toDateString());
    }

    @Test
    public void otherLengthAbortsWithTheBytesInTheMessage() {
        try {
            // Four bytes are refused already in the constructor, and the message ends with the
            // bytes as hex.
            new ExpirationDate(new byte[] { 0x25, 0x12, 0x01, 0x00 });
            fail();
        } catch (InvalidProfileAbortException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("25120100"));
        }
    }

    @Test
    public void resetWipesTheCallersBytes() throws Exception {
        byte[] bytes = { 0x25, 0x12 };
        new ExpirationDate(bytes).reset();
        assertEquals(0, bytes[0] | bytes[1]);
    }
}
