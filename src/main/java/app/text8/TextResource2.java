/*
 * Turns a fixed byte table into text each time toString is called, decoding it as UTF-8. Nothing
 * is cached, so each call allocates a new array and a new String.
 */
package app.text8;

import kotlin.text.Charsets;

public final class TextResource2 {
    /**
     * Package-private constructor: only classes in app.text8 can create an instance, and the
     * instance carries no fields.
     */
    TextResource2() {
    }

    /**
     * Overrides Object's toString, so string concatenation or String.valueOf on an instance yields
     * the decoded text instead of the default class-and-hash form.
     */
    @Override
    public final String toString() {
        // The (byte) casts narrow each int literal to its low eight bits. Many literals here are
        // far above 255, so the byte that is stored differs from the written number. Only those
        // low bits reach the decoder.
        byte[] data = {(byte) 997980, (byte) 167029, (byte) 23220838, (byte) 870, (byte) 12641, (byte) 9008, (byte) 13660,
                (byte) 5731189, (byte) 32080230, (byte) 358, (byte) 3205734, (byte) 1667889, (byte) 73820, (byte) 3957,
                (byte) 44894566, (byte) 334097254, (byte) 354, (byte) 9778, (byte) 164258396, (byte) 117, (byte) 358, (byte) 32614,
                (byte) 120797283, (byte) 6985779, (byte) 16758620, (byte) 6005, (byte) 48486, (byte) 103402598,
                (byte) 5500518, (byte) 191168051, (byte) 3365212, (byte) 8033909, (byte) 280752230, (byte) 102, (byte) 111717,
                (byte) 102, (byte) 92, (byte) 373, (byte) 2304870, (byte) 29153638, (byte) 28006, (byte) 45407588, (byte) 12014172,
                (byte) 3612277, (byte) 134758, (byte) 2150, (byte) 3448932, (byte) 1941093, (byte) 177898332, (byte) 373,
                (byte) 319789158, (byte) 7782, (byte) 3655012, (byte) 69432, (byte) 42588, (byte) 131445,
                (byte) 2051291238, (byte) 6758, (byte) 35349861, (byte) 35682104, (byte) 20572, (byte) 19135349,
                (byte) 10342, (byte) 1126, (byte) 25189, (byte) 565, (byte) 61749596, (byte) 153420405, (byte) 474726,
                (byte) 102, (byte) 1769061, (byte) 474424, (byte) 3035228, (byte) 72309, (byte) 254310, (byte) 94372710,
                (byte) 32307558, (byte) 3188784, (byte) 28660572, (byte) 7285, (byte) 363878, (byte) 6761830,
                (byte) 6828388, (byte) 1848454710, (byte) 1884, (byte) 1397, (byte) 7498854, (byte) 431974,
                (byte) 8560740, (byte) 114550114, (byte) 187484, (byte) 637779829, (byte) 8038, (byte) 870, (byte) 102338916,
                (byte) 1182002, (byte) 92, (byte) 51829, (byte) 528568422, (byte) 109670, (byte) 870, (byte) 2103, (byte) 348,
                (byte) 7985525, (byte) 2812006, (byte) 25958, (byte) 155969381, (byte) 4962, (byte) 51292, (byte) 117, (byte) 870,
                (byte) 14950, (byte) 5475, (byte) 42297, (byte) 604, (byte) 3568245, (byte) 2215782, (byte) 2150, (byte) 1636,
                (byte) 61685090, (byte) 4700, (byte) 117, (byte) 94566, (byte) 1284178022, (byte) 52886883, (byte) 309,
                (byte) 1472358748, (byte) 337822837, (byte) 1495142, (byte) 291686, (byte) 28026981, (byte) 306, (byte) 92,
                (byte) 4469, (byte) 102, (byte) 125131366, (byte) 357, (byte) 18206257, (byte) 3164, (byte) 4213,
                (byte) 1254998630, (byte) 48533862, (byte) 9249125, (byte) 1256293};
        // The explicit UTF-8 charset gives the same result on every platform. Byte sequences that
        // are not valid UTF-8 are replaced with the replacement character, so this call does not
        // throw on bad input.
        return new String(data, Charsets.UTF_8);
    }
}
