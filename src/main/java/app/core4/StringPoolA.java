/*
 * Produces a fixed string on demand: toString narrows a table of int constants to bytes and
 * decodes them as UTF-8. Nothing is stored between calls, so every call and every instance returns
 * an equal string.
 */
package app.core4;

import kotlin.text.Charsets;

public final class StringPoolA {
    /**
     * Package-private, so only code in app.core4 can create instances, and they hold no state.
     */
    StringPoolA() {}

    @Override
    public final String toString() {
        // Each narrowing cast keeps only the low eight bits of its int constant, so constants that
        // differ by a multiple of 256 give the same byte; for example, 300 and 44 both become 44.
        byte codeA = (byte) 614;
        byte codeB = (byte) 102;
        byte codeC = (byte) 117;
        byte codeD = (byte) 358;
        byte codeE = (byte) 357;
        byte codeF = (byte) 56;
        // Bytes are decoded in array order, and one UTF-8 character can span adjacent entries, so
        // reordering or editing one entry may break a multi-byte sequence. The String constructor
        // then puts U+FFFD in place of the malformed input rather than throwing.
        byte[] bytes = {(byte) 860, (byte) 54812789, (byte) 12134, codeA, (byte) 24120,
                (byte) 8699494, (byte) 375601756, (byte) 3749237, (byte) 8139878, codeB,
                (byte) 1729379, (byte) 342516577, (byte) 157276, (byte) 159690869, (byte) 1126,
                (byte) 113138278, (byte) 18489, (byte) 120370, (byte) 6202716, (byte) 637754485,
                (byte) 1638, (byte) 519564646, (byte) 251243109, (byte) 354150, (byte) 77666396,
                (byte) 7402869, (byte) 114956646, (byte) 10854, (byte) 15459, (byte) 822,
                (byte) 1960120668, (byte) 59290485, (byte) 4159078, (byte) 4198, (byte) 250467,
                (byte) 226610, (byte) 17348700, codeC, (byte) 1629168230, codeB,
                (byte) 35941, (byte) 8374627, (byte) 30571100, (byte) 116375925, (byte) 1407590,
                (byte) 150630, (byte) 6758, codeF, (byte) 15708, (byte) 629,
                codeD, (byte) 3686, (byte) 407910, (byte) 1058206309, (byte) 2451548,
                (byte) 3021685, (byte) 4454, (byte) 21094, (byte) 82788, (byte) 9150513,
                (byte) 14428, codeC, (byte) 19599462, (byte) 4062822, (byte) 70243,
                (byte) 6962, (byte) 1884, (byte) 355445, codeB, codeA,
                (byte) 355, (byte) 105012, (byte) 3164, (byte) 56437, (byte) 1547828582,
                codeB, (byte) 609465956, codeF, (byte) 1116, (byte) 282997,
                (byte) 167564646, codeB, (byte) 471653, (byte) 8761, (byte) 869796700,
                (byte) 99957, codeD, (byte) 6502, (byte) 1839206, (byte) 7593059,
                (byte) 16899676, (byte) 3574133, (byte) 3052390, codeD, codeE,
                (byte) 318772, (byte) 258140, (byte) 4174709, (byte) 993638, (byte) 1902694,
                (byte) 121956, (byte) 3427, (byte) 3474012, (byte) 885, (byte) 25270630,
                (byte) 15634022, (byte) 1636, codeE, (byte) 76124, (byte) 13941,
                (byte) 86275430, codeD, (byte) 28998755, (byte) 72080953, (byte) 14910556,
                (byte) 3285877, (byte) 54118, (byte) 2104934, (byte) 703334, (byte) 49,
                (byte) 7069532, (byte) 305735285, codeB, (byte) 259942, (byte) 1289148773,
                (byte) 2100
            };
        // Each call rebuilds the array and returns a new String decoded with the charset in Charsets.UTF_8.
        return new String(bytes, Charsets.UTF_8);
    }
}
