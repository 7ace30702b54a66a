/*
 * Produces a fixed string from toString by casting int literals to bytes, which keeps each one's
 * low 8 bits, and decoding them.
 */
package app.text8;

public final class MessageTextE {
    MessageTextE() {
    }

    @Override
    public final String toString() {
        byte[] d = {
                (byte) 1009271132, (byte) 7029, (byte) 358, (byte) 18034278, (byte) 1848,
                (byte) 100, (byte) 41052, (byte) 1659509, (byte) 3942, (byte) 5650790,
                (byte) 6776166, (byte) 14129, (byte) 40167004, (byte) 1162101, (byte) 3988838,
                (byte) 3430, (byte) 246492769, (byte) 15803954, (byte) 7408220, (byte) 885,
                (byte) 52997478, (byte) 121728870, (byte) 6716515, (byte) 485428326, (byte) 86674012,
                (byte) 242085493, (byte) 3560294, (byte) 38502, (byte) 200290, (byte) 362204469
        };
        // Builds a new string each call with kotlin.text.Charsets.UTF_8. Malformed input becomes
        // replacement characters, not an exception.
        return new String(d, kotlin.text.Charsets.UTF_8);
    }
}
