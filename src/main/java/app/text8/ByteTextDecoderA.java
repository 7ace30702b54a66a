/*
 * Holds a byte array and turns it into text on demand. Each toString call decodes the whole
 * payload into a new String with the platform default charset, because no charset is passed. The
 * field is package-visible and not final, so a change made to the array or the reference elsewhere
 * in the package shows up in the next result.
 */
package app.text8;

final class ByteTextDecoderA {

    /**
     * Each int literal passes through a (byte) cast, which keeps only its low 8 bits, so values
     * far above 255 are legal here. For example, 300 is stored as 44 and 200 as -56.
     */
    byte[] payload = {
        (byte) 7772, (byte) 34165, (byte) 580966, (byte) 102, (byte) 34850872,
        (byte) 223822128, (byte) 3164, (byte) 8565,
        (byte) 102,
        (byte) 537382502, (byte) 102, (byte) 6887014, (byte) 92, (byte) 366197,
        (byte) 7526,
        (byte) 947073382,
        (byte) 3825250, (byte) 738098, (byte) 5468,
        (byte) 452791413, (byte) 120166, (byte) 55999590,
        (byte) 304716131,
        (byte) 819, (byte) 92, (byte) 12661, (byte) 1382, (byte) 866633062, (byte) 101, (byte) 510003, (byte) 52828, (byte) 12926325,
        (byte) 133224550, (byte) 3174, (byte) 1680742, (byte) 99026483, (byte) 691292, (byte) 108702581, (byte) 52789350,
        (byte) 1638, (byte) 5688, (byte) 39268, (byte) 92, (byte) 89717, (byte) 3942, (byte) 123079782,
        (byte) 1643619, (byte) 3633, (byte) 92, (byte) 574325, (byte) 46950, (byte) 358089318, (byte) 35075428,
        (byte) 3638838,
        (byte) 234218076,
        (byte) 153165941,
        (byte) 102,
        (byte) 29467238,
        (byte) 533097574,
        (byte) 63071844,
        (byte) 66908,
        (byte) 548905333,
        (byte) 721567334,
        (byte) 9384038,
        (byte) 246113,
        (byte) 2915,
        (byte) 6748,
        (byte) 117,
        (byte) 774758,
        (byte) 140542054,
        (byte) 69222,
        (byte) 907364,
        (byte) 156521820,
        (byte) 7541,
        (byte) 434022,
        (byte) 102,
        (byte) 3627878,
        (byte) 56,
        (byte) 9308,
        (byte) 31273333,
        (byte) 463792486,
        (byte) 11788134,
        (byte) 66916,
        (byte) 65072,
        (byte) 3932,
        (byte) 297333,
        (byte) 18279014,
        (byte) 1810956646,
        (byte) 812918628,
        (byte) 119097,
        (byte) 3699548,
        (byte) 373,
        (byte) 62691686,
        (byte) 121446,
        (byte) 59236,
        (byte) 177897317,
        (byte) 15708,
        (byte) 527279221,
        (byte) 102,
        (byte) 29954918,
        (byte) 29480806,
        (byte) 506724,
        (byte) 348,
        (byte) 33363061,
        (byte) 614,
        (byte) 235878,
        (byte) 609,
        (byte) 98659
    };

    /**
     * The String constructor copies the bytes, so later edits to payload do not alter a string
     * already returned. Byte sequences that are invalid in the default charset are replaced, not
     * rejected, so the text can differ between platforms.
     */
    @Override
    public final String toString() {
        final byte[] p = payload;
        return new String(p);
    }

}
