/*
 * toString decodes a fixed byte array as UTF-8 into a string that is the same on every device. The
 * class has no state and a package-private constructor, so outside code can read instances it is
 * given but cannot create them.
 */
package app.text8;

import kotlin.text.Charsets;

/**
 * The class is public so other packages can hold an instance and call toString on it.
 */
public final class MessageTextSecond {
    /**
     * Package-private, so only classes in app.text8 can construct this.
     */
    MessageTextSecond() {
    }

    // The text is kept as a byte table and rebuilt on each call.
    @Override
    public final String toString() {
        // These locals are narrowed to a single byte by the cast and are reused at several
        // positions in the array. Changing one alters every occurrence in the output, not just
        // one.
        byte byte102 = (byte) 102;
        byte byte348 = (byte) 348;
        byte byte358 = (byte) 358;

        // Each literal contributes only its low eight bits, so literals far above 255 are valid
        // here and may equal a smaller one modulo 256. Order is preserved into the decoder, and
        // UTF-8 sequences span consecutive elements, so editing one element can change neighboring
        // characters too.
        byte[] backingArray = {(byte) 499804, (byte) 1985706101, (byte) 152276582, (byte) 146870630,
                (byte) 240993, byte102, (byte) 78457948, (byte) 6517, (byte) 127334, (byte) 20838, (byte) 31614821,
                (byte) 2494562, (byte) 15478620, (byte) 62837, (byte) 37671014, (byte) 5990, (byte) 6754,
                (byte) 12850, (byte) 5468, (byte) 106357, (byte) 563302, (byte) 21702502, (byte) 25483619,
                (byte) 25394, (byte) 28368476, (byte) 1909, (byte) 7526, (byte) 870, (byte) 127395686, (byte) 816,
                (byte) 3932, (byte) 2165, (byte) 3174, (byte) 1556070, (byte) 107878, (byte) 824, (byte) 675676,
                (byte) 22133, (byte) 614, (byte) 18376294, (byte) 708001380, (byte) 856917305, (byte) 326156892,
                (byte) 117, (byte) 542054, (byte) 15148902, (byte) 611, (byte) 1179701, (byte) 1116, (byte) 1141,
                byte102, (byte) 89466214, (byte) 868, (byte) 13108, (byte) 21643868, (byte) 15565941,
                (byte) 14945382, (byte) 1382, (byte) 17913446, (byte) 25702, byte348, (byte) 885, (byte) 534151270,
                (byte) 5791334, (byte) 105830, (byte) 187704, (byte) 1628, (byte) 23413, (byte) 246613350,
                (byte) 13909606, (byte) 331953766, (byte) 12996658, (byte) 13916, (byte) 299125, byte102,
                (byte) 68710, (byte) 61030, (byte) 822, (byte) 34908, (byte) 848884597, (byte) 8294, (byte) 5662054,
                (byte) 14948, (byte) 55, (byte) 3890780, (byte) 1070542965, (byte) 117862, byte358, (byte) 1894,
                (byte) 4152374, (byte) 651451228, (byte) 13173, (byte) 325760358, (byte) 64715878, (byte) 169572,
                (byte) 7988, byte348, (byte) 1156213, (byte) 495716710, (byte) 2112452966, (byte) 62310,
                (byte) 889188, (byte) 10076, (byte) 17013, byte358, (byte) 7187814, (byte) 3494501, (byte) 4156729};

        // Decodes with Charsets.UTF_8, not the platform default, so the result does not depend on the
        // device's default charset.
        return new String(backingArray, Charsets.UTF_8);
    }
}
