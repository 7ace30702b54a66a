/*
 * Returns a fixed text from toString, rebuilt on every call from int literals that are narrowed to
 * bytes and decoded as UTF-8. The class holds no fields, so every instance gives the same result.
 */
package app.text11;

import kotlin.text.Charsets;

/**
 * Final, so toString cannot be overridden by a subclass.
 */
public final class TextTableTwo {

    /**
     * The constructor is package-private, so only code in app.text11 can instantiate the class.
     */
    TextTableTwo() {
    }

    /**
     * Narrowing keeps the two's-complement low byte: (byte) 0x1FF is -1 and (byte) 0x180 is -128,
     * and the UTF-8 decoder reads those bit patterns as 0xFF and 0x80. Invalid sequences are
     * replaced with U+FFFD instead of throwing, so a mistaken edit is visible only in the output
     * text. Nothing is cached between calls; each call allocates a new array and a new String.
     */
    @Override
    public final String toString() {
        // The cast keeps only the low 8 bits of each int literal, so any higher bits have no
        // effect. The bytes are then decoded with Charsets.UTF_8. Editing, adding or removing a
        // literal changes the resulting text, and may change its length.
        return new String(new byte[]{(byte) 34348124, (byte) 1909, (byte) 224358, (byte) 102, (byte) 170553, (byte) 2404, (byte) 53814876, (byte) 621173, (byte) 138598, (byte) 26470, (byte) 24575076, (byte) 97, (byte) 391997532, (byte) 52085, (byte) 102, (byte) 10537318, (byte) 568, (byte) 1654372, (byte) 14940, (byte) 1394805, (byte) 497090150, (byte) 11110, (byte) 358, (byte) 266610229, (byte) 1160540, (byte) 49847669, (byte) 845414, (byte) 491779686, (byte) 269156, (byte) 1064524593, (byte) 11189340, (byte) 373, (byte) 4454, (byte) 1894, (byte) 138852, (byte) 7604531, (byte) 189276, (byte) 15701621, (byte) 67430, (byte) 358, (byte) 45414, (byte) 14075490, (byte) 891740, (byte) 12917, (byte) 870, (byte) 876638054, (byte) 7013, (byte) 500021, (byte) 348, (byte) 885, (byte) 102, (byte) 691558, (byte) 67034726, (byte) 234548, (byte) 460636, (byte) 5323381, (byte) 20582, (byte) 26313318, (byte) 46180, (byte) 354, (byte) 92, (byte) 11125, (byte) 22118, (byte) 848287334, (byte) 7268, (byte) 1363918643, (byte) 7004, (byte) 993653, (byte) 12646, (byte) 102, (byte) 839429731, (byte) 12788281, (byte) 13404, (byte) 316321653, (byte) 1894, (byte) 358, (byte) 100, (byte) 516235107, (byte) 1116, (byte) 3445, (byte) 6948454, (byte) 1894, (byte) 28006, (byte) 46437, (byte) 120608092, (byte) 140265077, (byte) 870177894, (byte) 1018705510, (byte) 12735846, (byte) 3855971, (byte) 1559900, (byte) 3189, (byte) 340628070, (byte) 870, (byte) 252287845, (byte) 56, (byte) 604, (byte) 23410549, (byte) 77746278, (byte) 756070, (byte) 287966307, (byte) 231780, (byte) 8181852, (byte) 3957, (byte) 255444838, (byte) 896102, (byte) 2660, (byte) 98405, (byte) 92, (byte) 3445, (byte) 422246, (byte) 233574, (byte) 706916, (byte) 1420604769, (byte) 9666396, (byte) 122647669, (byte) 870, (byte) 102, (byte) 101344101, (byte) 15600737, (byte) 348, (byte) 373, (byte) 1505126, (byte) 6412390, (byte) 1737574, (byte) 102, (byte) 1656668, (byte) 964949621, (byte) 4515686, (byte) 419949670, (byte) 7798372, (byte) 56, (byte) 25180, (byte) 20424309, (byte) 102, (byte) 1283942, (byte) 60184675, (byte) 1620531, (byte) 2955356, (byte) 127349, (byte) 1823846, (byte) 54886, (byte) 7523, (byte) 358197, (byte) 11965532, (byte) 2421, (byte) 1827695206, (byte) 27765350, (byte) 365107046, (byte) 26761061, (byte) 604, (byte) 559161461, (byte) 1145190, (byte) 122470, (byte) 1382, (byte) 3888, (byte) 5724, (byte) 117, (byte) 5222, (byte) 208998, (byte) 224158777, (byte) 3940, (byte) 35420, (byte) 4213, (byte) 26420070, (byte) 10064998, (byte) 1862969, (byte) 34146, (byte) 92, (byte) 10869, (byte) 16742, (byte) 4966, (byte) 126672484, (byte) 95529778, (byte) 9564, (byte) 58741, (byte) 1015142, (byte) 926020966, (byte) 23865, (byte) 1156402}, Charsets.UTF_8);
    }
}
