/*
 * Decodes a constant table of narrowed int values as UTF-8 and returns the result from toString.
 * No state is kept, so each call yields an equal string.
 */
package app.core4;

import kotlin.text.Charsets;

public final class StringPoolC {
    /**
     * Package-private, so instances can only come from code in app.core4.
     */
    StringPoolC() {}

    @Override
    public final String toString() {
        // The locals codeA to codeE hold bytes repeated through the table, and after narrowing
        // only the low eight bits of each count.
        byte codeA = (byte) 348;
        byte codeB = (byte) 92;
        byte codeC = (byte) 358;
        byte codeD = (byte) 3189;
        byte codeE = (byte) 51;
        // Order matters: entries are read front to back, and a multi-byte character uses several
        // neighbouring entries.
        byte[] bytes = {(byte) 244572, (byte) 232309, (byte) 870, (byte) 313702,
                (byte) 476729, (byte) 51254, (byte) 157276, (byte) 10282613,
                (byte) 39047526, (byte) 135095654, (byte) 205410, (byte) 1239730227,
                codeA, (byte) 1653, (byte) 619704166, (byte) 102,
                (byte) 12856, (byte) 565, codeB, (byte) 54645,
                (byte) 3686, codeC, (byte) 1312611, (byte) 310,
                (byte) 634460, codeD, (byte) 110438, (byte) 158749542,
                (byte) 18049382, (byte) 4451, codeB, (byte) 1040293493,
                codeC, (byte) 68198, (byte) 123750, codeE,
                (byte) 927561820, codeD, (byte) 64102, (byte) 21116774,
                (byte) 99, codeE, codeA, (byte) 1560437,
                (byte) 27494, (byte) 3430, (byte) 311396, (byte) 824,
                (byte) 63836, (byte) 7878261, (byte) 7867238, (byte) 1894,
                (byte) 41120825, (byte) 2104246369, (byte) 33385564, (byte) 9589,
                (byte) 762662758, (byte) 360180838, (byte) 1908230756, (byte) 814135,
                (byte) 2413660, (byte) 8072309, (byte) 205926, (byte) 1141094,
                (byte) 6569573, (byte) 56
            };
        return new String(bytes, Charsets.UTF_8);
    }
}
