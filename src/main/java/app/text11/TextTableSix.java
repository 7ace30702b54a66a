/*
 * Yields a fixed text from toString by narrowing each int literal in an array to a byte and
 * decoding the bytes as UTF-8. The class holds no state.
 */
package app.text11;

import kotlin.text.Charsets;

public final class TextTableSix {

    /**
     * The constructor is package-private, so instances come only from code in this package.
     */
    TextTableSix() {
    }

    @Override
    public final String toString() {
        // Only the low 8 bits of each literal matter, so 1000 and 232 yield the same byte, -24,
        // since 1000 - 3 * 256 = 232. A fresh array and String are built on each call. Malformed
        // UTF-8 becomes U+FFFD rather than raising an exception.
        return new String(new byte[]{(byte) 34426460, (byte) 306293, (byte) 59300710, (byte) 76677222, (byte) 449953894, (byte) 565301, (byte) 7384156, (byte) 353659765, (byte) 1385200230, (byte) 14182, (byte) 101730, (byte) 2917, (byte) 54574940, (byte) 8593781, (byte) 59494, (byte) 644107110, (byte) 97, (byte) 1201203, (byte) 114780, (byte) 29622389, (byte) 50534, (byte) 18378086, (byte) 5357924, (byte) 229343026, (byte) 8284, (byte) 79733, (byte) 6502, (byte) 4707430, (byte) 9830, (byte) 54, (byte) 305671004, (byte) 119237237, (byte) 237158, (byte) 208998, (byte) 109670, (byte) 246323, (byte) 860, (byte) 9220981, (byte) 74960742, (byte) 239718, (byte) 356, (byte) 100, (byte) 3420, (byte) 30325, (byte) 358, (byte) 1047910, (byte) 356, (byte) 170950712, (byte) 92, (byte) 106025845, (byte) 20132198, (byte) 31846, (byte) 15161444, (byte) 341354597, (byte) 117852, (byte) 7211381, (byte) 87340646, (byte) 3163494, (byte) 7526, (byte) 107825, (byte) 49244, (byte) 266407541, (byte) 2059366, (byte) 197509222, (byte) 61333861, (byte) 106792498, (byte) 428380, (byte) 373, (byte) 102, (byte) 3808358, (byte) 612189282, (byte) 384631394, (byte) 92, (byte) 13941, (byte) 78081638, (byte) 149630822, (byte) 229899878, (byte) 308, (byte) 14940, (byte) 7442805, (byte) 3076454, (byte) 41620582, (byte) 868964, (byte) 99, (byte) 2652, (byte) 16245, (byte) 3942, (byte) 86118, (byte) 817763, (byte) 38710, (byte) 262159452, (byte) 206709, (byte) 256870, (byte) 34406, (byte) 7523, (byte) 824, (byte) 4654428, (byte) 245109, (byte) 7014, (byte) 1126, (byte) 102, (byte) 6132280, (byte) 18466652, (byte) 2933, (byte) 4198, (byte) 24422, (byte) 2227813, (byte) 33910370, (byte) 14172, (byte) 603652725, (byte) 201574, (byte) 36249446, (byte) 102, (byte) 101, (byte) 4999260, (byte) 436341, (byte) 358, (byte) 63334, (byte) 56, (byte) 2356, (byte) 1116, (byte) 6261, (byte) 97588070, (byte) 870, (byte) 506968377, (byte) 54}, Charsets.UTF_8);
    }
}
