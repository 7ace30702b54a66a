/*
 * Public class holding a fixed byte table, which toString() decodes as UTF-8; its constructor is
 * package-private, so code outside app.text8 can name the type but not create it.
 */
package app.text8;

public final class ServiceTextSeven {
    /**
     * The cast narrows each int literal to its low eight bits, so large values wrap instead of
     * failing to compile.
     */
    private final byte[] bytes = new byte[]{(byte) 1884, (byte) 629, (byte) 47974, (byte) 102, (byte) 1786424, (byte) 2867, (byte) 155228, (byte) 117, (byte) 182353766, (byte) 95667558, (byte) 1894, (byte) 356, (byte) 259722588, (byte) 62623605, (byte) 1564518, (byte) 102, (byte) 312, (byte) 182581, (byte) 9857372, (byte) 33580917, (byte) 59615590, (byte) 16078182, (byte) 27491, (byte) 12642, (byte) 348, (byte) 2196853, (byte) 10538598, (byte) 102, (byte) 877509989, (byte) 311, (byte) 1884, (byte) 1653, (byte) 187982950, (byte) 6502, (byte) 108134, (byte) 270188594, (byte) 4195420, (byte) 20853, (byte) 4966, (byte) 5540710, (byte) 30555960, (byte) 877545572, (byte) 181617756, (byte) 6517, (byte) 870, (byte) 16000870, (byte) 1164643, (byte) 2677042, (byte) 1628, (byte) 30069, (byte) 2406, (byte) 664422, (byte) 27748, (byte) 1053752, (byte) 61276, (byte) 5677429, (byte) 26470, (byte) 25187686, (byte) 613, (byte) 305249, (byte) 738652, (byte) 1397, (byte) 7903334, (byte) 2406, (byte) 97, (byte) 14179, (byte) 2330972, (byte) 45429, (byte) 614, (byte) 33632102, (byte) 102, (byte) 3332708, (byte) 127080028, (byte) 1440117, (byte) 563814, (byte) 82022, (byte) 119398, (byte) 54, (byte) 1456220, (byte) 286214005, (byte) 3430, (byte) 13158, (byte) 498531, (byte) 6499, (byte) 348, (byte) 472437, (byte) 201660006, (byte) 2662, (byte) 15204, (byte) 98, (byte) 26716, (byte) 129900917, (byte) 133058406, (byte) 5478, (byte) 743410020, (byte) 1638};

    ServiceTextSeven() {}

    @Override
    public final String toString() {
        // Passing the charset explicitly makes the result independent of the JVM default, and
        // invalid UTF-8 sequences become the replacement character rather than an exception; each
        // call returns a new String.
        return new String(this.bytes, kotlin.text.Charsets.UTF_8);
    }
}
