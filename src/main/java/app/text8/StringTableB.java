/*
 * Builds a byte array from narrowed integer literals on every toString call and decodes it as
 * UTF-8 into a new string. Each literal contributes only its low eight bits, and the code locals
 * supply values that repeat in the array. The class holds no fields, so every call gives equal
 * text.
 */
package app.text8;

import kotlin.text.Charsets;

public final class StringTableB {
    /**
     * Package-private constructor: only classes in app.text8 can create an instance.
     */
    StringTableB() {}

    @Override
    public final String toString() {
        // The cast drops all but the low eight bits and treats the result as signed; for example
        // (byte) 256 is 0 and (byte) 383 is 127.
        byte code0 = (byte) 358;
        byte code1 = (byte) 3430;
        byte code2 = (byte) 1628;
        byte code3 = (byte) 604;
        byte code4 = (byte) 870;
        byte code5 = (byte) 92;
        byte code6 = (byte) 3942;
        byte code7 = (byte) 11622;
        byte code8 = (byte) 373;
        byte code9 = (byte) 102;
        // Order here is the encoded byte order. Locals such as code1 appear at several positions,
        // so editing one changes each of them, while an inline literal affects only its own slot.
        byte[] bytes = {(byte) 3932, (byte) 2159989, (byte) 514406, code0, (byte) 585578594, (byte) 8653668, (byte) 226046556,
                (byte) 27452789, code1, (byte) 37990, (byte) 864358, (byte) 292450, code2, (byte) 629, (byte) 516093286,
                (byte) 13700710, (byte) 4706, (byte) 11572, code3, (byte) 4213, code4, (byte) 317430374, (byte) 64868,
                (byte) 12131, code5, (byte) 871541, (byte) 3686, (byte) 27238, (byte) 133999974, (byte) 744325731,
                (byte) 28508, (byte) 74869, code9, code6, code7, (byte) 26165, (byte) 50314332, (byte) 5493, (byte) 410464358,
                (byte) 1638, (byte) 5219, (byte) 2409016, code2, (byte) 1141, (byte) 3267430, code1, (byte) 612,
                (byte) 96651366, code5, code8, code9, (byte) 1894, (byte) 3385, (byte) 131328057, (byte) 100882780,
                (byte) 1750802037, code1, (byte) 8550, (byte) 87655782, (byte) 51, code5, (byte) 820341, (byte) 269670,
                (byte) 81415782, (byte) 415333, (byte) 1999716, (byte) 446550620, (byte) 55114613, code0, code4, (byte) 6501,
                (byte) 454200, (byte) 1702748, (byte) 79989, (byte) 17513574, (byte) 2808678, (byte) 1089125,
                (byte) 1907866212, (byte) 14172, (byte) 396405, (byte) 19558, code9, (byte) 122980, (byte) 131171,
                (byte) 3676, code8, code0, (byte) 40989542, (byte) 63843, (byte) 165943, (byte) 1568092, (byte) 28533,
                (byte) 4391270, (byte) 4710, (byte) 52836, (byte) 312, (byte) 474928732, (byte) 67906421, (byte) 18790,
                code7, code9, (byte) 824, (byte) 1793628, (byte) 2933, (byte) 86423654, (byte) 6519142, (byte) 252546662,
                (byte) 256869, (byte) 535132, (byte) 885, (byte) 1246554470, (byte) 5060198, code9, (byte) 52407398,
                (byte) 11612, (byte) 6005, (byte) 3487334, (byte) 29759846, (byte) 208185, (byte) 23047728,
                (byte) 41052, (byte) 378229, (byte) 2843238, (byte) 151654, (byte) 80996, (byte) 11573,
                (byte) 313782364, (byte) 6517, (byte) 614, (byte) 16998, (byte) 7910758, (byte) 18063160,
                (byte) 1563484, (byte) 1397, (byte) 1168998, (byte) 636262, (byte) 5648737, (byte) 13875, code3,
                (byte) 139041141, code9, (byte) 114022, (byte) 24166, (byte) 178227, (byte) 3347036, (byte) 117, code9, code6,
                (byte) 890983779, (byte) 818};
        // Uses the charset in Charsets.UTF_8. Bad sequences come out as replacement characters, not as
        // an exception.
        return new String(bytes, Charsets.UTF_8);
    }
}
