/*
 * XORs value into each byte of data whose index bit is set in mask; mask 5 changes indexes 0 and
 * 2.
 */
package app.crypto3;

public class MaskUtils {
    public static void applyMask(byte[] data, byte value, long mask) {
        for (int i = 0; i < data.length; i++) {
            // Long shift distances wrap at 64, so index 64 tests bit 0 again.
            if (((1L << i) & mask) != 0L) {
                byte x = data[i];
                data[i] = (byte) (x ^ value);
            }
        }
    }
}
