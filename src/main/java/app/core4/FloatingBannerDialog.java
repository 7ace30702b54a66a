package app.core4;

import kotlin.text.Charsets;

/**
 * Builds its text from a fixed byte table each time toString is called. The package-private
 * constructor means only code in app.core4 can create it.
 */
public final class FloatingBannerDialog {
    FloatingBannerDialog() {}

    @Override
    public final String toString() {
        // Each int literal is cut down to its low 8 bits by the (byte) cast, so digits above those
        // bits have no effect. For example, (byte) 0x1FF becomes -1.
        byte[] bs = {(byte) 244572, (byte) 232309, (byte) 870, (byte) 313702, (byte) 476773, (byte) 51249, (byte) 157276,
                (byte) 10282613, (byte) 39047526, (byte) 135095654, (byte) 205414, (byte) 1239730278, (byte) 348, (byte) 1653,
                (byte) 619704166, (byte) 102, (byte) 12898, (byte) 563, (byte) 92, (byte) 54645, (byte) 3686, (byte) 358, (byte) 1312612,
                (byte) 357, (byte) 634460, (byte) 3189, (byte) 110438, (byte) 158749542, (byte) 18049382, (byte) 4452, (byte) 92,
                (byte) 1040293493, (byte) 358, (byte) 68198, (byte) 123746, (byte) 57, (byte) 927561820, (byte) 3189, (byte) 64102,
                (byte) 21116774, (byte) 99, (byte) 48, (byte) 348, (byte) 1560437, (byte) 27494, (byte) 3430, (byte) 311395,
                (byte) 819, (byte) 63836, (byte) 7878261, (byte) 7867238, (byte) 1894, (byte) 41120868,
                (byte) 2104246325, (byte) 33385564, (byte) 9589, (byte) 762662758, (byte) 360180838, (byte) 1908230758,
                (byte) 814135, (byte) 2413660, (byte) 8072309, (byte) 205926, (byte) 1141094, (byte) 6569573, (byte) 48,
                (byte) 808895068, (byte) 89623157, (byte) 16115558, (byte) 1231462, (byte) 8884070, (byte) 39269,
                (byte) 14775388, (byte) 127209589, (byte) 22374, (byte) 1126, (byte) 945735010, (byte) 54, (byte) 811356,
                (byte) 120949, (byte) 870, (byte) 5734, (byte) 1380, (byte) 1501027, (byte) 14172, (byte) 28486261,
                (byte) 1499750, (byte) 41318, (byte) 3223651, (byte) 508450871, (byte) 3420, (byte) 117, (byte) 1382,
                (byte) 10342, (byte) 28259, (byte) 9918009, (byte) 164275036, (byte) 21877, (byte) 2406, (byte) 2918,
                (byte) 1126, (byte) 8215094, (byte) 109247068, (byte) 123509, (byte) 40772966, (byte) 1533286, (byte) 102,
                (byte) 14873701};
        // The String constructor replaces byte sequences that are invalid in the Charsets.UTF_8
        // charset rather than throwing.
        return new String(bs, Charsets.UTF_8);
    }
}
