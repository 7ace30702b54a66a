/*
 * Public class holding a fixed byte table, which toString() decodes as UTF-8; the package-private
 * constructor keeps creation inside app.text8.
 */
package app.text8;

public final class ServiceTextTwo {
    /**
     * The byte cast keeps only each literal's low eight bits, so large literals wrap into the
     * range -128..127.
     */
    private final byte[] bytes = new byte[]{(byte) 3932, (byte) 21365, (byte) 477286, (byte) 64925030, (byte) 57, (byte) 41058, (byte) 327004, (byte) 885, (byte) 1004654438, (byte) 568166, (byte) 3877220, (byte) 28731184, (byte) 92, (byte) 117, (byte) 102, (byte) 961638, (byte) 568376, (byte) 33012836, (byte) 3932, (byte) 373, (byte) 1635467622, (byte) 169205094, (byte) 869, (byte) 655412, (byte) 6492, (byte) 4469, (byte) 3944806, (byte) 21532774, (byte) 33112164, (byte) 3718241, (byte) 1407324, (byte) 629, (byte) 1245030, (byte) 17510, (byte) 4707, (byte) 1841, (byte) 1064919644, (byte) 3456373, (byte) 1898452838, (byte) 38502, (byte) 105964133, (byte) 307, (byte) 1372, (byte) 2165, (byte) 12797798, (byte) 102, (byte) 102, (byte) 23040307, (byte) 860, (byte) 63605, (byte) 37354342, (byte) 821862, (byte) 180070, (byte) 1802287670, (byte) 99458652, (byte) 117, (byte) 22374, (byte) 41775206, (byte) 588595812, (byte) 7524, (byte) 348, (byte) 10613, (byte) 916582, (byte) 522086, (byte) 23140, (byte) 187131960, (byte) 203100, (byte) 1918426997, (byte) 102, (byte) 227430, (byte) 1892, (byte) 818, (byte) 247786332, (byte) 747381, (byte) 7526, (byte) 3229798, (byte) 111460, (byte) 2131766, (byte) 92, (byte) 25461, (byte) 467558, (byte) 358, (byte) 11110, (byte) 1335};

    ServiceTextTwo() {}

    @Override
    public final String toString() {
        // The explicit charset makes the result the same on every JVM, with malformed sequences
        // replaced rather than thrown; each call builds a new String from the unchanged array.
        return new String(this.bytes, kotlin.text.Charsets.UTF_8);
    }
}
