/*
 * Produces a fixed string from a literal byte table. toString builds the array in a local variable
 * and converts it with UTF-8, so the text depends only on the literal and nothing is cached
 * between calls. The class has no fields and no other methods, so this conversion is its whole
 * behavior.
 */
package app.text11;

import kotlin.text.Charsets;

/**
 * Both the class and its toString are final, so no subclass can change the text it yields.
 */
public final class EncodedLabelFour {
    /**
     * The constructor is package-private, so only code in app.text11 can create instances, and
     * creating one does no work.
     */
    EncodedLabelFour() {}

    /**
     * This overrides Object.toString, so string concatenation or String.valueOf on an instance
     * yields the same text as a direct call.
     */
    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low 8 bits of its int literal, so wide literals collapse
        // to a single byte. For example, 300 would become 44 (300 minus 256) and 200 would become
        // -56. Two literals that share a low byte give equal elements, and editing a literal
        // changes the text only when its low byte changes. Malformed UTF-8 sequences are replaced
        // with U+FFFD rather than raising an exception, so any table yields a string.
        final byte[] array = {(byte) 1045340, (byte) 12405, (byte) 27850342, (byte) 3430, (byte) 97, (byte) 2301540,
                (byte) 1288018780, (byte) 48757, (byte) 11124070, (byte) 102, (byte) 37734, (byte) 26536806,
                (byte) 348, (byte) 836725, (byte) 63846, (byte) 47206, (byte) 953756006, (byte) 13110, (byte) 1116,
                (byte) 117, (byte) 918540390, (byte) 358, (byte) 588899, (byte) 1743974, (byte) 1352610396, (byte) 117,
                (byte) 1772134, (byte) 358, (byte) 99686, (byte) 316190518, (byte) 198796124, (byte) 1653,
                (byte) 1023590, (byte) 11110, (byte) 5473, (byte) 3176549, (byte) 2852956, (byte) 1236853,
                (byte) 1304166, (byte) 3985766, (byte) 1081, (byte) 39127654, (byte) 24412, (byte) 4695413,
                (byte) 2071974502, (byte) 23142, (byte) 17721, (byte) 1565240, (byte) 85775452, (byte) 886984309,
                (byte) 76646, (byte) 721510, (byte) 5917497, (byte) 435961185, (byte) 8540, (byte) 31897461,
                (byte) 229222, (byte) 80359270, (byte) 27571297, (byte) 27960, (byte) 774162012, (byte) 18805,
                (byte) 870, (byte) 89896038, (byte) 731503714, (byte) 68274745, (byte) 4700, (byte) 124864373,
                (byte) 74384998, (byte) 301899110, (byte) 2662, (byte) 56, (byte) 1091676, (byte) 1356661, (byte) 1382,
                (byte) 2918, (byte) 52833, (byte) 389433, (byte) 453212, (byte) 1397, (byte) 2150, (byte) 36966,
                (byte) 21817, (byte) 390708, (byte) 228209500, (byte) 199797, (byte) 102, (byte) 128608614,
                (byte) 2616, (byte) 306737, (byte) 92, (byte) 34165, (byte) 618854, (byte) 6502, (byte) 56,
                (byte) 204134, (byte) 366241116, (byte) 3348597, (byte) 358, (byte) 1382, (byte) 16623206,
                (byte) 65121, (byte) 81244, (byte) 237647989, (byte) 102, (byte) 156262, (byte) 13842277, (byte) 3384,
                (byte) 860, (byte) 1692789, (byte) 3942, (byte) 24422, (byte) 28014690, (byte) 42541622, (byte) 4188,
                (byte) 12661, (byte) 7782, (byte) 32548198, (byte) 13368, (byte) 1126455, (byte) 412256092,
                (byte) 91509, (byte) 358, (byte) 91494, (byte) 338893624, (byte) 560, (byte) 4032092, (byte) 191605,
                (byte) 68710, (byte) 60042598, (byte) 358, (byte) 77874, (byte) 712832348, (byte) 49913973,
                (byte) 56250214, (byte) 11648870, (byte) 3460453, (byte) 237413, (byte) 11170396, (byte) 13429,
                (byte) 10207078, (byte) 30054, (byte) 1890, (byte) 3895, (byte) 27228, (byte) 885, (byte) 102,
                (byte) 102, (byte) 240697, (byte) 97, (byte) 43799644, (byte) 65561973, (byte) 737126, (byte) 42002022,
                (byte) 312, (byte) 7477, (byte) 25692, (byte) 28334197, (byte) 754084198, (byte) 614, (byte) 792422,
                (byte) 54202980, (byte) 449812828, (byte) 15065717, (byte) 57190, (byte) 52070, (byte) 1377,
                (byte) 33882214, (byte) 922135644, (byte) 7442293, (byte) 104806, (byte) 339046, (byte) 5886049,
                (byte) 608965177, (byte) 860, (byte) 984713589, (byte) 27750, (byte) 1673574, (byte) 3540321,
                (byte) 1607218, (byte) 961817948, (byte) 37282421, (byte) 17510, (byte) 142438, (byte) 99, (byte) 1081,
                (byte) 179261020, (byte) 117, (byte) 256614, (byte) 1578342, (byte) 6241, (byte) 88115, (byte) 6080604,
                (byte) 8565, (byte) 20326, (byte) 1126, (byte) 1258342, (byte) 1588, (byte) 108781404, (byte) 1909,
                (byte) 49766, (byte) 484966, (byte) 3431481, (byte) 3896, (byte) 348, (byte) 17867125, (byte) 258150,
                (byte) 23324262, (byte) 3385, (byte) 463742264, (byte) 561244, (byte) 117, (byte) 113308006,
                (byte) 11110, (byte) 368996, (byte) 626226};
        // Uses the charset given by Charsets.UTF_8, so the string length need not match the array length.
        return new String(array, Charsets.UTF_8);
    }
}
