/*
 * Returns a fixed string from toString. It casts int literals to byte, which keeps each one's low
 * 8 bits, and decodes the array. Having no fields, every instance returns the same text, and
 * equals compares identity.
 */
package app.text8;

public final class MessageTextK {
    /**
     * Package-private constructor, so only app.text8 can instantiate it.
     */
    MessageTextK() {
    }

    @Override
    public final String toString() {
        // Two recurring values are stored in locals and reused at their positions in the array.
        byte b1 = (byte) 358;
        byte b2 = (byte) 614;
        // Entry order fixes the output text, so edits here change the string. Malformed UTF-8
        // becomes replacement characters rather than an exception.
        byte[] d = {
                (byte) 1009271132, (byte) 7029, b1, (byte) 18034278, (byte) 1893,
                (byte) 101, (byte) 41052, (byte) 1659509, (byte) 3942, (byte) 5650790,
                (byte) 6776164, (byte) 14131, (byte) 40167004, (byte) 1162101, (byte) 3988838,
                (byte) 3430, (byte) 246492769, (byte) 15803955, (byte) 7408220, (byte) 885,
                (byte) 52997478, (byte) 121728870, (byte) 6716516, (byte) 485428281, (byte) 86674012,
                (byte) 242085493, (byte) 3560294, (byte) 38502, (byte) 200293, (byte) 362204470,
                (byte) 2262876, (byte) 17269, (byte) 102, b2, (byte) 569832806,
                (byte) 111671, (byte) 4829276, (byte) 373, (byte) 57239910, b1,
                (byte) 727651, (byte) 433428321, (byte) 25144156, (byte) 116677749, b2,
                (byte) 319590, (byte) 56561507, (byte) 569, (byte) 594524, (byte) 63349,
                (byte) 1382, (byte) 5445478, (byte) 58914872, (byte) 495284068, (byte) 1036217948,
                (byte) 290711413, (byte) 2376806, (byte) 26982, (byte) 180066, (byte) 158309
        };
        // Rebuilt on every call and decoded with kotlin.text.Charsets.UTF_8.
        return new String(d, kotlin.text.Charsets.UTF_8);
    }
}
