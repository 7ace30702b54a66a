/*
 * Yields one fixed text from toString and keeps no state, so any instance can replace another and
 * repeated calls give equal strings.
 */
package app.text11;

import kotlin.text.Charsets;

/**
 * Produces its text from a fixed byte table decoded with charset Charsets.UTF_8. Only this package can
 * create instances.
 */
public final class EncodedTextThree {

    EncodedTextThree() {
    }

    /**
     * Nothing is cached: the array and the String are rebuilt per call, which costs fresh
     * allocations each time the text is read.
     */
    @Override
    public final String toString() {
        // Each cast keeps only the literal's low 8 bits, so values in the millions wrap, and the
        // decoded text depends on those low bytes alone.
        byte[] encodedBytes = {(byte) 34426460, (byte) 306293, (byte) 59300710, (byte) 76677222, (byte) 449953889, (byte) 565346, (byte) 7384156, (byte) 353659765, (byte) 1385200230, (byte) 14182, (byte) 101733, (byte) 2915, (byte) 54574940, (byte) 8593781, (byte) 59494, (byte) 644107110, (byte) 98, (byte) 1201204, (byte) 114780, (byte) 29622389, (byte) 50534, (byte) 18378086, (byte) 5357923, (byte) 229343029, (byte) 8284, (byte) 79733, (byte) 6502, (byte) 4707430, (byte) 9829, (byte) 55, (byte) 305671004, (byte) 119237237, (byte) 237158, (byte) 208998, (byte) 109668, (byte) 246370, (byte) 860, (byte) 9220981, (byte) 74960742, (byte) 239718, (byte) 355, (byte) 56, (byte) 3420, (byte) 30325, (byte) 358, (byte) 1047910, (byte) 356, (byte) 170950758, (byte) 92, (byte) 106025845, (byte) 20132198, (byte) 31846, (byte) 15161443, (byte) 341354548, (byte) 117852, (byte) 7211381, (byte) 87340646, (byte) 3163494, (byte) 7526, (byte) 107878, (byte) 49244, (byte) 266407541, (byte) 2059366, (byte) 197509222, (byte) 61333861, (byte) 106792546, (byte) 428380, (byte) 373, (byte) 102, (byte) 3808358, (byte) 612189286, (byte) 384631397, (byte) 92, (byte) 13941, (byte) 78081638, (byte) 149630822, (byte) 229899874, (byte) 313, (byte) 14940, (byte) 7442805, (byte) 3076454, (byte) 41620582, (byte) 868964, (byte) 99, (byte) 2652, (byte) 16245, (byte) 3942, (byte) 86118, (byte) 817764, (byte) 38712, (byte) 262159452, (byte) 206709, (byte) 256870, (byte) 34406, (byte) 7523, (byte) 866, (byte) 4654428, (byte) 245109, (byte) 7014, (byte) 1126, (byte) 101, (byte) 6132324, (byte) 18466652, (byte) 2933, (byte) 4198, (byte) 24422, (byte) 2227814, (byte) 33910325};
        // Invalid UTF-8 input becomes replacement characters instead of an exception.
        return new String(encodedBytes, Charsets.UTF_8);
    }
}
