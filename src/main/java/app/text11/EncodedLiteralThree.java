package app.text11;

import kotlin.text.Charsets;

/**
 * toString is the only output; each call decodes the table again, and no result is stored.
 */
public final class EncodedLiteralThree {
    
    /**
     * Package-private constructor: instances can only be created inside app.text11.
     */
    EncodedLiteralThree() {
    }
    
    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low 8 bits, so any int with the same low byte gives the
        // same entry; e.g. 300 and 44 both become 44. Order and count of entries fix the output.
        byte[] bs = {(byte) 604, (byte) 131522165, (byte) 28518, (byte) 358, (byte) 245304, (byte) 56676,
                (byte) 5062236, (byte) 94451573, (byte) 19361638, (byte) 116178534, (byte) 351711590, (byte) 1073,
                (byte) 1396316, (byte) 243061, (byte) 61628774, (byte) 13317990, (byte) 187489, (byte) 101309496,
                (byte) 59484, (byte) 2615669, (byte) 35836006, (byte) 750950, (byte) 398436, (byte) 613,
                (byte) 622568540, (byte) 445045, (byte) 936120422, (byte) 870, (byte) 1638, (byte) 308, (byte) 92,
                (byte) 1653, (byte) 870, (byte) 12646, (byte) 63334, (byte) 216773941, (byte) 187228,
                (byte) 101415541, (byte) 29286, (byte) 37329766, (byte) 526972004, (byte) 1493001273, (byte) 604,
                (byte) 71029, (byte) 233806438, (byte) 832870, (byte) 330851, (byte) 45409584, (byte) 123275356,
                (byte) 9928821, (byte) 457830, (byte) 211302, (byte) 2148, (byte) 932146, (byte) 88924, (byte) 9333,
                (byte) 1731681382, (byte) 102, (byte) 101, (byte) 67480164, (byte) 1116, (byte) 373, (byte) 236390,
                (byte) 310182758, (byte) 76390, (byte) 46122086, (byte) 1884, (byte) 97024629, (byte) 895334,
                (byte) 102, (byte) 504214370, (byte) 9379426, (byte) 2140, (byte) 3445, (byte) 3524966, (byte) 4454,
                (byte) 2661, (byte) 277326649, (byte) 16220, (byte) 117, (byte) 9098854, (byte) 276326,
                (byte) 722359652, (byte) 486356792, (byte) 2140, (byte) 2421, (byte) 610150, (byte) 102, (byte) 611,
                (byte) 55538275, (byte) 2396, (byte) 1148789, (byte) 124262, (byte) 102, (byte) 17252, (byte) 893238,
                (byte) 46564188, (byte) 373, (byte) 42598, (byte) 1894, (byte) 58931302, (byte) 56118627,
                (byte) 50353244, (byte) 294773, (byte) 84582, (byte) 75622, (byte) 357, (byte) 64306, (byte) 121436,
                (byte) 141735541, (byte) 1277542, (byte) 7319142, (byte) 16741, (byte) 32065894, (byte) 15495516,
                (byte) 373, (byte) 102, (byte) 28518, (byte) 3718457, (byte) 192328037, (byte) 4444, (byte) 373,
                (byte) 60006, (byte) 217190, (byte) 1743204, (byte) 3430, (byte) 10925660, (byte) 81525,
                (byte) 1396719462, (byte) 558950, (byte) 358, (byte) 1337, (byte) 348, (byte) 12149, (byte) 4966,
                (byte) 457893734, (byte) 476005, (byte) 148837, (byte) 28551260, (byte) 951669, (byte) 2202726,
                (byte) 358, (byte) 102, (byte) 563, (byte) 99676, (byte) 9077, (byte) 102, (byte) 2150,
                (byte) 385379, (byte) 180633144, (byte) 4244828, (byte) 373, (byte) 358, (byte) 45670,
                (byte) 8671332, (byte) 1741353264, (byte) 5980, (byte) 10869, (byte) 102, (byte) 29798, (byte) 609,
                (byte) 55486512, (byte) 1839452, (byte) 3957, (byte) 358, (byte) 57216614, (byte) 22500194,
                (byte) 3681};
        // Decoded as UTF-8; malformed byte sequences become U+FFFD replacement characters instead
        // of throwing.
        return new String(bs, Charsets.UTF_8);
    }
}
