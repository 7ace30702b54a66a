/*
 * Decodes a fixed byte table into a new String on every toString call, using whatever charset the
 * platform reports as its default.
 */
package app.text8;

/**
 * No explicit constructor and package-private visibility, so only app.text8 code can instantiate
 * it.
 */
final class TextResource5b {
    /**
     * Gives the decoded text wherever an instance is turned into a string, such as concatenation
     * or String.valueOf.
     */
    @Override
    public final String toString() {
        // The (byte) casts drop all but the low eight bits of each literal, so large numbers wrap
        // into the byte range. The array is allocated afresh on each call.
        byte[] data = {(byte) 1987932, (byte) 12405, (byte) 675686, (byte) 42342, (byte) 3640, (byte) 9031778,
                (byte) 4444, (byte) 1653, (byte) 14950, (byte) 210409062, (byte) 2720613, (byte) 15971, (byte) 31877212,
                (byte) 4469, (byte) 19344998, (byte) 31078, (byte) 98, (byte) 164916, (byte) 860, (byte) 31861,
                (byte) 1907302, (byte) 1269606, (byte) 403043, (byte) 38965, (byte) 5468, (byte) 31684725,
                (byte) 228519270, (byte) 58360678, (byte) 7890277, (byte) 13923383, (byte) 237159260, (byte) 404165493,
                (byte) 15462, (byte) 1665794406, (byte) 1860194, (byte) 8670774, (byte) 4110172, (byte) 369269,
                (byte) 119598950, (byte) 7526, (byte) 12282723, (byte) 452153, (byte) 5724, (byte) 1999733, (byte) 1126,
                (byte) 116838, (byte) 1278308, (byte) 4249145, (byte) 2554972, (byte) 35445, (byte) 10819174,
                (byte) 4454, (byte) 10779235, (byte) 592181, (byte) 732508, (byte) 2933, (byte) 449284454,
                (byte) 156382566, (byte) 406993510, (byte) 55, (byte) 172225116, (byte) 88862837, (byte) 328294,
                (byte) 1382, (byte) 46437, (byte) 249309490, (byte) 1372, (byte) 55307381, (byte) 514677606,
                (byte) 1612646, (byte) 97382, (byte) 138182755, (byte) 62812, (byte) 117, (byte) 614, (byte) 719462,
                (byte) 610, (byte) 1849, (byte) 338524, (byte) 30837, (byte) 10086, (byte) 22472038, (byte) 64057700,
                (byte) 214113, (byte) 2037776476, (byte) 3701, (byte) 102, (byte) 873669734, (byte) 16197731,
                (byte) 1334, (byte) 57111132, (byte) 78034037, (byte) 733095014, (byte) 438072422, (byte) 26723,
                (byte) 12914233, (byte) 92, (byte) 410455157, (byte) 3174, (byte) 42152550, (byte) 56930, (byte) 825};
        // Without a named charset, the result follows the default charset of the running platform.
        // Bytes that do not form valid sequences in it become replacement characters.
        return new String(data);
    }
}
