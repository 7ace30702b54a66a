/*
 * Rebuilds a fixed text from the low bytes of the literals below on each toString call and decodes
 * it as UTF-8, so the result is the same on every platform. The constructor is package-private,
 * limiting creation to app.text8, and no field or cache is kept.
 */
package app.text8;

public final class ByteLiteralG {
    ByteLiteralG() {
    }

    @Override
    public final String toString() {
        // Int and long literals are mixed, but the cast reduces each one to its low eight bits
        // alike; 556 and 556L both give 44, so the suffix never changes a byte. Only the order and
        // low bits of the entries determine the text.
        final byte[] a = {(byte) 6077532, (byte) 3004789L, (byte) 4198, (byte) 102, (byte) 5734,
                (byte) 2612, (byte) 86108, (byte) 159605, (byte) 102, (byte) 3637350,
                (byte) 6585698, (byte) 1381, (byte) 66735452, (byte) 4051317, (byte) 225735782L,
                (byte) 60774, (byte) 1767510626, (byte) 36872244L, (byte) 63324, (byte) 117,
                (byte) 102, (byte) 52070, (byte) 15459, (byte) 102, (byte) 2628188, (byte) 21621,
                (byte) 191777382L, (byte) 1638, (byte) 46279525L, (byte) 3456821L, (byte) 92,
                (byte) 1628533L, (byte) 5990, (byte) 15290214L, (byte) 358, (byte) 18529,
                (byte) 231930460L, (byte) 4981, (byte) 211816806, (byte) 9062, (byte) 2873187,
                (byte) 738709304, (byte) 210268, (byte) 142191477L, (byte) 348774, (byte) 3942,
                (byte) 5369699, (byte) 60210, (byte) 1029644892, (byte) 30581, (byte) 1638,
                (byte) 54669414, (byte) 16718180L, (byte) 277197925, (byte) 8028, (byte) 559074165L,
                (byte) 118200934L, (byte) 33126, (byte) 3685989L, (byte) 1380, (byte) 92,
                (byte) 6498165L, (byte) 2054246, (byte) 104550, (byte) 357, (byte) 43087156,
                (byte) 9883484L, (byte) 1653, (byte) 102, (byte) 306329190L, (byte) 1892,
                (byte) 35128, (byte) 107083868L, (byte) 33224309L, (byte) 350310, (byte) 1868118374L,
                (byte) 57445, (byte) 1148770, (byte) 92, (byte) 1653, (byte) 327033958, (byte) 102,
                (byte) 3940, (byte) 99, (byte) 3164, (byte) 117, (byte) 12592486L, (byte) 358,
                (byte) 132960100, (byte) 817, (byte) 211934300, (byte) 3300213, (byte) 293478,
                (byte) 4710, (byte) 2660, (byte) 160510565, (byte) 1009500, (byte) 885, (byte) 477798,
                (byte) 4840294, (byte) 747086438, (byte) 1591, (byte) 49947484, (byte) 21877,
                (byte) 352870, (byte) 58726, (byte) 147558, (byte) 66616, (byte) 8752988,
                (byte) 219765, (byte) 7259238, (byte) 4966, (byte) 55091046, (byte) 597042,
                (byte) 344924, (byte) 117, (byte) 3205222, (byte) 195942, (byte) 208228,
                (byte) 309862, (byte) 29410908, (byte) 297864053, (byte) 573286, (byte) 585830,
                (byte) 100, (byte) 35160929L, (byte) 2105830236L, (byte) 15285877, (byte) 1203814,
                (byte) 127078, (byte) 10597, (byte) 42548};
        // With an explicit UTF-8 charset, multi-byte sequences decode into single characters and
        // malformed ones become the replacement character, so the String length can be shorter
        // than the array length.
        return new String(a, kotlin.text.Charsets.UTF_8);
    }
}
