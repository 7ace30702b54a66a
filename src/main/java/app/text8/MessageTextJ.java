/*
 * Yields a fixed string from toString by truncating int literals to bytes and decoding them.
 * Instances hold no fields, so all of them return the same text.
 */
package app.text8;

public final class MessageTextJ {
    /**
     * Only code in app.text8 can call this constructor.
     */
    MessageTextJ() {
    }

    @Override
    public final String toString() {
        // Any change to the entries or their order changes the decoded string.
        byte[] d = {
                (byte) 3932, (byte) 2159989, (byte) 514406, (byte) 358, (byte) 585578553,
                (byte) 8653665, (byte) 226046556, (byte) 27452789, (byte) 3430, (byte) 37990,
                (byte) 864356, (byte) 292402, (byte) 1628, (byte) 629, (byte) 516093286,
                (byte) 13700710, (byte) 4665, (byte) 11573, (byte) 604, (byte) 4213,
                (byte) 870, (byte) 317430374, (byte) 64868, (byte) 12131, (byte) 92,
                (byte) 871541, (byte) 3686, (byte) 27238, (byte) 133999969, (byte) 744325684,
                (byte) 28508, (byte) 74869, (byte) 102, (byte) 3942, (byte) 11618,
                (byte) 26168, (byte) 50314332, (byte) 5493, (byte) 410464358, (byte) 1638,
                (byte) 5177, (byte) 2409062
        };
        // A fresh string is built each call with kotlin.text.Charsets.UTF_8.
        return new String(d, kotlin.text.Charsets.UTF_8);
    }
}
