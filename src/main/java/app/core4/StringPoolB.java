/*
 * Returns a fixed string from toString by decoding a constant byte table as UTF-8, rebuilding the
 * table on every call.
 */
package app.core4;

import kotlin.text.Charsets;

/**
 * Holds no fields, so all instances give the same string.
 */
public final class StringPoolB {
    /**
     * The package-private constructor limits creation to code in app.core4.
     */
    StringPoolB() {}

    @Override
    public final String toString() {
        // codeA and codeB name values reused at several positions, so changing either changes
        // every entry that refers to it.
        byte codeA = (byte) 102;
        byte codeB = (byte) 117;
        // Values above 127 or below -128 wrap when cast, so an int such as 511 lands on -1.
        byte[] bytes = {(byte) 245340, (byte) 53621, (byte) 15308902, (byte) 7086694,
                (byte) 61241, (byte) 97122, (byte) 2760796, (byte) 323189,
                (byte) 52838, (byte) 594074214, (byte) 15204, (byte) 32005680,
                (byte) 679080796, (byte) 15989, (byte) 2918, (byte) 31151718,
                (byte) 1024824, (byte) 247396, (byte) 2396, (byte) 1776757,
                codeA, (byte) 751507814, (byte) 445763941, (byte) 1076,
                (byte) 15964, (byte) 586869, (byte) 25727590, (byte) 1187679846,
                (byte) 1380, (byte) 52833, (byte) 348, (byte) 903336821,
                (byte) 327094630, (byte) 777830, (byte) 380515, (byte) 49,
                (byte) 1266524, codeB, (byte) 331902310, codeA,
                (byte) 613, (byte) 23384883, (byte) 11753564, (byte) 114549,
                (byte) 177766, (byte) 1065574, (byte) 31846, (byte) 192140083,
                (byte) 112599132, (byte) 5137013, (byte) 262230118, (byte) 3174,
                (byte) 499813, (byte) 6709, (byte) 23388, codeB,
                (byte) 310276966, (byte) 22374, (byte) 3172, (byte) 61911650,
                (byte) 130849372, (byte) 15957365, (byte) 2150, (byte) 196966,
                (byte) 152028771, (byte) 356, (byte) 26204, (byte) 11381,
                (byte) 1739650406, (byte) 245606, (byte) 198499, (byte) 1336,
                (byte) 517355868, (byte) 516511861, (byte) 467302, (byte) 174182,
                (byte) 447844, (byte) 199990, (byte) 894771548, (byte) 44405,
                (byte) 58326886, (byte) 3288166, (byte) 454326374, (byte) 311
            };
        // Malformed sequences come out as U+FFFD rather than as an exception.
        return new String(bytes, Charsets.UTF_8);
    }
}
