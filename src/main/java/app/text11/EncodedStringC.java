package app.text11;

import kotlin.text.Charsets;

/**
 * Holds a fixed byte table and turns it into text only when toString is called.
 */
public final class EncodedStringC {

    /**
     * The constructor is package-private, so instances come only from code in app.text11.
     */
    EncodedStringC() {
    }

    /**
     * A new array and String are built on each call. Only each literal modulo 256 counts. For
     * example, 300 gives 44.
     */
    @Override
    public final String toString() {
        // Each value keeps only its low byte.
        byte[] bytes = new byte[]{(byte) 3420, (byte) 129493877, (byte) 519122278, (byte) 1576806, (byte) 4746809,
                (byte) 63587,
                (byte) 7733084, (byte) 29301, (byte) 4454, (byte) 464486, (byte) 356, (byte) 39266, (byte) 56226652,
                (byte) 16757, (byte) 590950, (byte) 12646, (byte) 22145849, (byte) 566582, (byte) 604, (byte) 331893,
                (byte) 751974, (byte) 102, (byte) 101, (byte) 19754805, (byte) 92924764, (byte) 629,
                (byte) 212777830, (byte) 482360422,
                (byte) 14691, (byte) 55, (byte) 5724, (byte) 2165, (byte) 23674726, (byte) 2406, (byte) 78947,
                (byte) 10802, (byte) 5470812, (byte) 95093, (byte) 1823547494, (byte) 19573094, (byte) 661862,
                (byte) 306, (byte) 92, (byte) 437827957, (byte) 506797414, (byte) 1330022, (byte) 1379429,
                (byte) 816,
                (byte) 10844, (byte) 12917, (byte) 198758, (byte) 94822, (byte) 1305791846, (byte) 63333,
                (byte) 1147740, (byte) 629, (byte) 179814, (byte) 79489126, (byte) 496227, (byte) 120343652,
                (byte) 15196,
                (byte) 66677, (byte) 483942, (byte) 947302, (byte) 1380, (byte) 5591608, (byte) 393317468,
                (byte) 25461,
                (byte) 102, (byte) 3693926, (byte) 8156259, (byte) 304295220, (byte) 65579612, (byte) 263541,
                (byte) 5478,
                (byte) 228966, (byte) 612, (byte) 19651378, (byte) 259420, (byte) 50293, (byte) 14521702,
                (byte) 538241382, (byte) 1894, (byte) 11648099, (byte) 351324, (byte) 71164789, (byte) 257894,
                (byte) 109158, (byte) 22373, (byte) 146562403};
        // The bytes are decoded with the charset in Charsets.UTF_8.
        return new String(bytes, Charsets.UTF_8);
    }
}
