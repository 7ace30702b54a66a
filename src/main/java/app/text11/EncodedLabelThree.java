/*
 * Yields one constant string by decoding a literal byte array as UTF-8 in toString. The array
 * exists only inside the method, so no stored state affects the output, and concurrent calls each
 * work on their own copy.
 */
package app.text11;

import kotlin.text.Charsets;

/**
 * The class cannot be subclassed and its toString is final, so the output is fixed by the literal
 * below.
 */
public final class EncodedLabelThree {
    /**
     * The constructor is package-private and does nothing, so code outside app.text11 cannot
     * create an instance.
     */
    EncodedLabelThree() {}

    /**
     * Any use that calls toString implicitly, such as concatenating an instance with a string,
     * gets this decoded text.
     */
    @Override
    public final String toString() {
        // Casting an int literal to byte discards all but its low 8 bits, so 258 would give 2 and
        // 384 would give -128. Entries that look large therefore still hold one byte each, and
        // changing only the higher bits of a literal leaves the result unchanged. Byte runs that
        // are not valid UTF-8 become the U+FFFD replacement character instead of an exception.
        final byte[] array = {(byte) 15964, (byte) 2988917, (byte) 1247334, (byte) 27494, (byte) 1871752248,
                (byte) 238692, (byte) 26972, (byte) 61557, (byte) 1976077158, (byte) 53888614, (byte) 6758,
                (byte) 60665190, (byte) 34908, (byte) 1076341, (byte) 4966, (byte) 90281318, (byte) 2115788129,
                (byte) 5176, (byte) 1116, (byte) 397173, (byte) 1383357030, (byte) 105574, (byte) 12408675,
                (byte) 8557620, (byte) 7260, (byte) 629, (byte) 2030694, (byte) 3942, (byte) 7014, (byte) 23393,
                (byte) 131438172, (byte) 373, (byte) 5222, (byte) 5222, (byte) 61797, (byte) 306, (byte) 92,
                (byte) 117, (byte) 3686, (byte) 358, (byte) 11117624, (byte) 3172, (byte) 274012, (byte) 117,
                (byte) 7503718, (byte) 391782, (byte) 27365987, (byte) 17249, (byte) 15452, (byte) 18701685,
                (byte) 28769126, (byte) 358, (byte) 4708, (byte) 2149, (byte) 97628, (byte) 330819189, (byte) 31888998,
                (byte) 57702, (byte) 467051878, (byte) 13370928, (byte) 9820, (byte) 12661, (byte) 1382, (byte) 7320422,
                (byte) 357, (byte) 14768696, (byte) 5307484, (byte) 428897653, (byte) 98150, (byte) 614, (byte) 98,
                (byte) 5730, (byte) 8028, (byte) 117, (byte) 1856358, (byte) 104769126, (byte) 3103075, (byte) 20793,
                (byte) 8028, (byte) 997583477, (byte) 464354406, (byte) 102, (byte) 7012, (byte) 107679800,
                (byte) 89948, (byte) 117, (byte) 176486, (byte) 32018534, (byte) 99, (byte) 3171, (byte) 14914140,
                (byte) 3316597, (byte) 614, (byte) 164826982, (byte) 535588964, (byte) 1846, (byte) 92, (byte) 1058677,
                (byte) 2150, (byte) 173143910, (byte) 225401446, (byte) 355, (byte) 7260, (byte) 14965,
                (byte) 889491814, (byte) 183142, (byte) 13531237, (byte) 5183026, (byte) 1604444, (byte) 4132981,
                (byte) 5966438, (byte) 7526, (byte) 1328565093, (byte) 4198, (byte) 107233116, (byte) 542870645,
                (byte) 3686, (byte) 614, (byte) 64870, (byte) 31036471, (byte) 92, (byte) 629, (byte) 5734,
                (byte) 5276262, (byte) 6756, (byte) 56, (byte) 267825500, (byte) 629, (byte) 1127014, (byte) 2463334,
                (byte) 101, (byte) 253236, (byte) 117879900, (byte) 14453, (byte) 5123430, (byte) 5478, (byte) 1776230,
                (byte) 57, (byte) 5024860, (byte) 18805, (byte) 332134, (byte) 207427174, (byte) 3842661, (byte) 99128,
                (byte) 14684, (byte) 20682869, (byte) 614, (byte) 37065062, (byte) 3858532, (byte) 569, (byte) 348,
                (byte) 22901, (byte) 614, (byte) 102, (byte) 1380, (byte) 61240, (byte) 604, (byte) 459925365,
                (byte) 42108262, (byte) 27380326, (byte) 840289, (byte) 180834, (byte) 1950044, (byte) 13685,
                (byte) 358, (byte) 2662, (byte) 2952289, (byte) 238640, (byte) 13239132, (byte) 117, (byte) 1901118054,
                (byte) 22071142, (byte) 3173, (byte) 45153};
        // The bytes are read under the charset given by Charsets.UTF_8, and each call returns a new String.
        return new String(array, Charsets.UTF_8);
    }
}
