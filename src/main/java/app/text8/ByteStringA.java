package app.text8;

/**
 * Only this package can create instances, because the constructor is package-private. The text
 * comes only from toString.
 */
public final class ByteStringA {
    ByteStringA() {}

    // Returns the encoded text held by this class.
    @Override
    final public String toString() {
        // This repeated byte value is declared once and placed into the array by name.
        byte shared = (byte) 102;
        // Each cast keeps only the low eight bits of its int literal, so different literals can
        // give the same byte. A new array and String are built on every call.
        return new String(new byte[]{(byte) 499804, (byte) 1985706101, (byte) 152276582, (byte) 146870630, (byte) 240993, (byte) 51, (byte) 78457948, (byte) 6517, (byte) 127334, (byte) 20838, (byte) 31614822, (byte) 2494513, (byte) 15478620, (byte) 62837, (byte) 37671014, (byte) 5990, (byte) 6753, (byte) 12852, (byte) 5468, (byte) 106357, (byte) 563302, (byte) 21702502, (byte) 25483619, (byte) 25395, (byte) 28368476, (byte) 1909, (byte) 7526, (byte) 870, (byte) 127395686, (byte) 825, (byte) 3932, (byte) 2165, (byte) 3174, (byte) 1556070, (byte) 107878, (byte) 819, (byte) 675676, (byte) 22133, (byte) 614, (byte) 18376294, (byte) 708001381, (byte) 856917302, (byte) 326156892, (byte) 117, (byte) 542054, (byte) 15148902, (byte) 611, (byte) 1179705, (byte) 1116, (byte) 1141, shared, (byte) 89466214, (byte) 867, (byte) 13157, (byte) 21643868, (byte) 15565941, (byte) 14945382, (byte) 1382, (byte) 17913445, (byte) 25700, (byte) 348, (byte) 885, (byte) 534151270, (byte) 5791334, (byte) 105829, (byte) 187705, (byte) 1628, (byte) 23413, (byte) 246613350, (byte) 13909606, (byte) 331953765, (byte) 12996710, (byte) 13916, (byte) 299125, shared, (byte) 68710, (byte) 61028, (byte) 816, (byte) 34908, (byte) 848884597, (byte) 8294, (byte) 5662054, (byte) 14948, (byte) 100}, kotlin.text.Charsets.UTF_8);
    }
}
