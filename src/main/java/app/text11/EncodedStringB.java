package app.text11;

import kotlin.text.Charsets;

/**
 * Holds a fixed byte table and turns it into text only when toString is called.
 */
public final class EncodedStringB {

    /**
     * The constructor is package-private, so instances come only from code in app.text11.
     */
    EncodedStringB() {
    }

    /**
     * A new array and String are built on each call. Only the low byte of each literal counts, so
     * 0x1234 and 0x34 give the same byte.
     */
    @Override
    public final String toString() {
        // Each value keeps only its low byte.
        byte[] bytes = new byte[]{(byte) 133980, (byte) 46148469, (byte) 47457894, (byte) 7270, (byte) 8420409,
                (byte) 1380,
                (byte) 9849180, (byte) 28493429, (byte) 3645798, (byte) 12902, (byte) 2049636, (byte) 20767073,
                (byte) 3920988, (byte) 373, (byte) 4605030, (byte) 358, (byte) 3818296, (byte) 7174244,
                (byte) 77908316, (byte) 128885,
                (byte) 14999654, (byte) 794982, (byte) 318722918, (byte) 565, (byte) 1567580, (byte) 653382773,
                (byte) 2406, (byte) 11110, (byte) 355, (byte) 40310325, (byte) 29893212, (byte) 1653, (byte) 18022,
                (byte) 870, (byte) 742243,
                (byte) 1076, (byte) 61276, (byte) 1653, (byte) 4710, (byte) 389686374, (byte) 3941, (byte) 725872178,
                (byte) 348,
                (byte) 51829, (byte) 8038, (byte) 431718, (byte) 27428454, (byte) 60257, (byte) 860, (byte) 358005,
                (byte) 35430, (byte) 49063526, (byte) 102, (byte) 357, (byte) 57508444, (byte) 629, (byte) 55654,
                (byte) 182156134,
                (byte) 3983203, (byte) 1298798948, (byte) 10301276, (byte) 373, (byte) 1765478, (byte) 76134,
                (byte) 99204963,
                (byte) 50446645, (byte) 46599772, (byte) 49789813, (byte) 24422, (byte) 114127974, (byte) 133988,
                (byte) 36848436, (byte) 12364380, (byte) 349301, (byte) 870, (byte) 203520614, (byte) 4196,
                (byte) 6921783,
                (byte) 3420, (byte) 629, (byte) 175201638, (byte) 216072550, (byte) 21297766, (byte) 3685680,
                (byte) 66478428,
                (byte) 46197, (byte) 102, (byte) 14182, (byte) 1302072678, (byte) 106594, (byte) 1130844,
                (byte) 661109,
                (byte) 93392742, (byte) 6933606, (byte) 1877862, (byte) 2915, (byte) 225484380, (byte) 22389,
                (byte) 6758,
                (byte) 1023078, (byte) 3506787, (byte) 29750, (byte) 15452, (byte) 2403189, (byte) 44456038,
                (byte) 11110,
                (byte) 12132, (byte) 51045, (byte) 10090076, (byte) 186229, (byte) 136426086, (byte) 6758,
                (byte) 1274212,
                (byte) 3173, (byte) 3315292, (byte) 1534282869, (byte) 19558, (byte) 52582, (byte) 1357925,
                (byte) 528126052, (byte) 1913180, (byte) 114293, (byte) 6582374, (byte) 34189926, (byte) 101,
                (byte) 51,
                (byte) 83914076, (byte) 13429, (byte) 5734, (byte) 358, (byte) 92971364, (byte) 1890, (byte) 44380,
                (byte) 1193077, (byte) 1638, (byte) 358, (byte) 868, (byte) 690385977};
        // The bytes are decoded with the charset in Charsets.UTF_8.
        return new String(bytes, Charsets.UTF_8);
    }
}
