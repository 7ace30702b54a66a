/*
 * Produces a fixed string from toString. Int literals are cast to byte, which keeps only their low
 * 8 bits, and the array is decoded as text. The class holds no state, so the text is the same for
 * every instance and call.
 */
package app.text8;

public final class MessageTextI {
    /**
     * Package-private constructor, which limits creation to app.text8.
     */
    MessageTextI() {
    }

    @Override
    public final String toString() {
        // Four values that appear repeatedly are held in locals and reused at their positions in
        // the array below.
        byte b1 = (byte) 102;
        byte b2 = (byte) 614;
        byte b3 = (byte) 358;
        byte b4 = (byte) 2150;
        // The position of each entry fixes the output, so any edit to this array changes the
        // string. Malformed input decodes to replacement characters instead of an exception.
        byte[] d = {
                (byte) 128190812, (byte) 6261, b1, (byte) 136165222, (byte) 2616,
                (byte) 5925985, (byte) 1628, (byte) 373, (byte) 870, b2,
                (byte) 1174033252, (byte) 255586, (byte) 5692252, (byte) 326732149, b1,
                (byte) 8038, (byte) 40009273, (byte) 3405872, (byte) 6492, (byte) 13758837,
                (byte) 104107878, (byte) 10854, (byte) 2149, (byte) 852629299, (byte) 1116, (byte) 117,
                (byte) 1883238, (byte) 528486, (byte) 100, (byte) 566, (byte) 322475868,
                (byte) 208525941, b3, (byte) 23478886, (byte) 11108, (byte) 43211315,
                (byte) 13306204, (byte) 30837, (byte) 903782, (byte) 66918, b3,
                (byte) 47985970, (byte) 8284, (byte) 27700341, (byte) 17766, (byte) 28064102,
                (byte) 235877, (byte) 49, (byte) 2383708, (byte) 1566069, b2,
                (byte) 246630, (byte) 33894, (byte) 2070833202, (byte) 60667484, (byte) 787728501,
                (byte) 3646566, (byte) 2489958, (byte) 832100, (byte) 21987379, (byte) 39772,
                (byte) 514456181, (byte) 124160102, b4, (byte) 867, (byte) 51,
                (byte) 15682908, (byte) 8821, (byte) 13581158, (byte) 849132646, (byte) 23466083,
                (byte) 30265, (byte) 6659932, (byte) 406645, b2, b4, (byte) 49507,
                (byte) 3888
        };
        // Rebuilt on every call and decoded with kotlin.text.Charsets.UTF_8.
        return new String(d, kotlin.text.Charsets.UTF_8);
    }
}
