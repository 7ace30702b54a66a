/*
 * Decodes a fixed byte table as UTF-8 into a String on every toString call. The class has no
 * fields, so repeated calls give equal text but separate String objects.
 */
package app.text8;

import kotlin.text.Charsets;

public final class TextResource2b {
    /**
     * Package-private, so instances can only be made from within app.text8.
     */
    TextResource2b() {
    }

    /**
     * Replacing Object's toString means any instance used in string concatenation, logging or
     * String.valueOf produces the decoded text.
     */
    @Override
    public final String toString() {
        // Each literal is narrowed by its (byte) cast, which keeps the low eight bits and drops
        // the rest. Large literals therefore wrap into the -128 to 127 range, and the array holds
        // those wrapped values. The array is rebuilt on each call.
        byte[] data = {(byte) 997468, (byte) 117, (byte) 614, (byte) 102, (byte) 491320, (byte) 5168, (byte) 2908, (byte) 117, (byte) 26831206,
                (byte) 71526, (byte) 420452, (byte) 3633, (byte) 5142620, (byte) 833529461, (byte) 17284454,
                (byte) 10598, (byte) 825, (byte) 31282, (byte) 519004, (byte) 117, (byte) 30788966, (byte) 6758, (byte) 101,
                (byte) 393322035, (byte) 7260, (byte) 2165, (byte) 67430, (byte) 1894, (byte) 4452, (byte) 5392435, (byte) 92,
                (byte) 36166261, (byte) 648806, (byte) 62409830, (byte) 56163, (byte) 23088486, (byte) 39832924,
                (byte) 17281397, (byte) 3430, (byte) 1384294, (byte) 21606, (byte) 50, (byte) 56412, (byte) 662389,
                (byte) 50790, (byte) 358, (byte) 1894, (byte) 6094179, (byte) 390719836, (byte) 32373, (byte) 1894, (byte) 24744806, (byte) 357,
                (byte) 860469, (byte) 84703580, (byte) 373, (byte) 102, (byte) 3174, (byte) 5448548, (byte) 2306865, (byte) 200319324,
                (byte) 4131189, (byte) 54630, (byte) 713062, (byte) 100, (byte) 42815329, (byte) 26204, (byte) 373,
                (byte) 906086, (byte) 6362982, (byte) 356, (byte) 371564338, (byte) 36444, (byte) 117, (byte) 102, (byte) 6366054,
                (byte) 18976611, (byte) 230241, (byte) 10917724, (byte) 108984693, (byte) 6446438, (byte) 15206,
                (byte) 12514406, (byte) 48, (byte) 1884, (byte) 12291957, (byte) 24926822, (byte) 43164774,
                (byte) 3091302, (byte) 3138657, (byte) 2580316, (byte) 6773, (byte) 1638, (byte) 358, (byte) 706406, (byte) 562997,
                (byte) 1962588, (byte) 34421, (byte) 53350, (byte) 20274534, (byte) 1320256100, (byte) 560,
                (byte) 1859676, (byte) 373, (byte) 399718, (byte) 358, (byte) 10339, (byte) 42034, (byte) 705515356, (byte) 43893,
                (byte) 619110, (byte) 358, (byte) 63076, (byte) 792419, (byte) 981237596, (byte) 629, (byte) 80474982,
                (byte) 1126, (byte) 7119717, (byte) 49, (byte) 777184092, (byte) 103797, (byte) 36966, (byte) 614, (byte) 18533,
                (byte) 278507572, (byte) 8540, (byte) 3957, (byte) 552294, (byte) 16016998, (byte) 22184548, (byte) 50,
                (byte) 11612, (byte) 8205941, (byte) 1894, (byte) 24166, (byte) 25586276, (byte) 1577829, (byte) 4065116,
                (byte) 4498293, (byte) 41574, (byte) 1638, (byte) 228999779, (byte) 419430, (byte) 25865820, (byte) 1144693, (byte) 102,
                (byte) 26296166, (byte) 182373, (byte) 13988144, (byte) 604, (byte) 1653, (byte) 102, (byte) 105405798,
                (byte) 2405, (byte) 6193};
        // With the charset given explicitly, decoding does not depend on the platform default.
        // Invalid sequences turn into replacement characters rather than an exception.
        return new String(data, Charsets.UTF_8);
    }
}
