package app.core3;

/**
 * Rebuilds its text from the byte table below on every toString call, with nothing cached between
 * calls.
 */
public final class StringLiteralSeven {

    /**
     * The constructor is package-private, so only app.core3 classes can create an instance,
     * although the class is public.
     */
    StringLiteralSeven() {}

    @Override
    public final String toString() {
        // The (byte) cast keeps the low 8 bits of each literal and discards the rest. Values from
        // 128 to 255 become negative: (byte) 200 stores -56. Adding or removing a multiple of 256
        // from a literal leaves the array unchanged.
        byte[] array = {
                (byte) 4188, (byte) 11169397, (byte) 52838, (byte) 2662, (byte) 14748472, (byte) 2317668, (byte) 16031580,
                (byte) 314129013, (byte) 143709286, (byte) 16230, (byte) 287078, (byte) 614, (byte) 20828,
                (byte) 403821941, (byte) 1894, (byte) 243814, (byte) 700419169, (byte) 56, (byte) 92, (byte) 3874165,
                (byte) 8038, (byte) 55916646, (byte) 30945379, (byte) 35833396, (byte) 2140, (byte) 39858549,
                (byte) 36966, (byte) 8566118, (byte) 370534, (byte) 781665, (byte) 1711452, (byte) 45931381, (byte) 614,
                (byte) 22873190, (byte) 418917, (byte) 306, (byte) 7260, (byte) 210805, (byte) 2139684710, (byte) 13414,
                (byte) 290926648, (byte) 1142372, (byte) 4686940, (byte) 9608309, (byte) 7967078, (byte) 614, (byte) 30819,
                (byte) 104801, (byte) 641555292, (byte) 4981, (byte) 49510, (byte) 2918, (byte) 63043428, (byte) 1125,
                (byte) 46643292, (byte) 629, (byte) 3593062, (byte) 13926, (byte) 86886, (byte) 5424, (byte) 49545052,
                (byte) 1415854453, (byte) 259686, (byte) 40038, (byte) 739685, (byte) 10232632, (byte) 92, (byte) 215157,
                (byte) 70502, (byte) 785077862, (byte) 6754, (byte) 354, (byte) 33628, (byte) 117, (byte) 225146726,
                (byte) 1382, (byte) 1638, (byte) 159073, (byte) 1030657884, (byte) 117, (byte) 1317478, (byte) 29542,
                (byte) 2323044, (byte) 537653, (byte) 1444621916, (byte) 3134069, (byte) 33894, (byte) 7868262,
                (byte) 1892, (byte) 2612, (byte) 279659868, (byte) 9333, (byte) 359782, (byte) 621926, (byte) 12387,
                (byte) 61174072, (byte) 92, (byte) 481408629, (byte) 2511462, (byte) 4642662, (byte) 1637, (byte) 3169,
                (byte) 1628, (byte) 115061, (byte) 16421222, (byte) 129797478, (byte) 1305441, (byte) 30051427,
                (byte) 43058268, (byte) 5237, (byte) 391214694, (byte) 743782, (byte) 24263270, (byte) 27701, (byte) 604,
                (byte) 10869, (byte) 455526, (byte) 1531750, (byte) 129057124, (byte) 58982, (byte) 92, (byte) 2791797,
                (byte) 358, (byte) 2406, (byte) 5476, (byte) 163757922, (byte) 494275164, (byte) 1485941, (byte) 323686,
                (byte) 614, (byte) 634849638, (byte) 50
        };

        // The result depends on the charset argument, which must match the encoding of the table.
        return new String(array, kotlin.text.Charsets.UTF_8);
    }
}
