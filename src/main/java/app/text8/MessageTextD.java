/*
 * Returns a fixed string from toString by truncating int literals to bytes and decoding them.
 */
package app.text8;

public final class MessageTextD {
    /**
     * Only classes in app.text8 can instantiate it.
     */
    MessageTextD() {
    }

    @Override
    public final String toString() {
        // A value used twice in the array, kept in a local.
        byte b = (byte) 117;
        byte[] d = {
                (byte) 1884, (byte) 843637, (byte) 944486, (byte) 294758, (byte) 126848825,
                (byte) 17509, (byte) 37406300, b, (byte) 437303654, (byte) 1566476646,
                (byte) 222564, (byte) 141110, (byte) 139100, (byte) 33645941, (byte) 15462,
                (byte) 200137318, (byte) 312, (byte) 611932217, (byte) 3420, (byte) 1563509,
                (byte) 9318, (byte) 1820663398, (byte) 3173, (byte) 39732, (byte) 233891420,
                b, (byte) 16230, (byte) 651586662, (byte) 93540, (byte) 15664
        };
        // Each call builds a fresh array and string, decoded with kotlin.text.Charsets.UTF_8.
        return new String(d, kotlin.text.Charsets.UTF_8);
    }
}
