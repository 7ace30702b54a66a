package app.core3;

/**
 * A new String is built on every call, decoded with the given charset rather than the platform
 * default.
 */
public final class DetailText {
    DetailText() {}

    @Override
    public final String toString() {
        // Only the low 8 bits of each literal survive narrowing, so literals of different size can
        // yield equal bytes.
        byte[] bytes = {(byte) 4188, (byte) 11169397, (byte) 52838, (byte) 2662, (byte) 14748473, (byte) 2317668, (byte) 16031580, (byte) 314129013, (byte) 143709286, (byte) 16230, (byte) 287077, (byte) 609, (byte) 20828, (byte) 403821941, (byte) 1894, (byte) 243814, (byte) 700419169, (byte) 55, (byte) 92, (byte) 3874165, (byte) 8038, (byte) 55916646, (byte) 30945380, (byte) 35833445, (byte) 2140, (byte) 39858549, (byte) 36966, (byte) 8566118, (byte) 370533, (byte) 781616, (byte) 1711452, (byte) 45931381, (byte) 614, (byte) 22873190, (byte) 418917, (byte) 309, (byte) 7260, (byte) 210805, (byte) 2139684710, (byte) 13414, (byte) 290926693, (byte) 1142373, (byte) 4686940, (byte) 9608309, (byte) 7967078, (byte) 614, (byte) 30819, (byte) 104755, (byte) 641555292, (byte) 4981, (byte) 49510, (byte) 2918, (byte) 63043428, (byte) 1075, (byte) 46643292, (byte) 629, (byte) 3593062, (byte) 13926, (byte) 86886, (byte) 5474, (byte) 49545052, (byte) 1415854453, (byte) 259686, (byte) 40038, (byte) 739681, (byte) 10232675, (byte) 92, (byte) 215157, (byte) 70502, (byte) 785077862, (byte) 6756, (byte) 353, (byte) 33628, (byte) 117, (byte) 225146726, (byte) 1382, (byte) 1637, (byte) 159033, (byte) 1030657884, (byte) 117, (byte) 1317478, (byte) 29542, (byte) 2323044, (byte) 537648, (byte) 1444621916, (byte) 3134069, (byte) 33894, (byte) 7868262, (byte) 1848, (byte) 2662, (byte) 279659868, (byte) 9333, (byte) 359782, (byte) 621926, (byte) 12345, (byte) 61174114};
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
