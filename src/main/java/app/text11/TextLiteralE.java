/*
 * toString turns a fixed byte table into text by decoding it as UTF-8, returning a new String each
 * time. No fields are kept, and the package-private constructor restricts instantiation to
 * app.text11.
 */
package app.text11;

import kotlin.text.Charsets;

public final class TextLiteralE {
    TextLiteralE() {}

    @Override
    public String toString() {
        // Only the low eight bits of each int literal survive the (byte) cast, with bit seven
        // becoming the sign, so any higher digits in a literal do not change the stored byte.
        // Because the array is a local created on every call, the table cannot be changed between
        // calls by anything outside this method.
        byte[] bytes = {(byte) 3932, (byte) 28277, (byte) 102, (byte) 9260134, (byte) 1086520, (byte) 477286,
                (byte) 966748, (byte) 117, (byte) 168550, (byte) 130406, (byte) 1597142883, (byte) 137317733,
                (byte) 1025884, (byte) 73729141, (byte) 94598758, (byte) 102, (byte) 9348664, (byte) 14485094,
                (byte) 44892, (byte) 885, (byte) 612454, (byte) 209241958, (byte) 1426022, (byte) 257333,
                (byte) 47708, (byte) 2988661, (byte) 418861158, (byte) 102, (byte) 240352867, (byte) 566, (byte) 92,
                (byte) 1833595509, (byte) 44902, (byte) 13670, (byte) 7780, (byte) 24114483, (byte) 5326684,
                (byte) 373, (byte) 497766, (byte) 9673830, (byte) 6601062, (byte) 154403174, (byte) 604, (byte) 117,
                (byte) 5749606, (byte) 102, (byte) 20806246, (byte) 26301537, (byte) 29020, (byte) 108917,
                (byte) 1126, (byte) 870, (byte) 69222, (byte) 791397, (byte) 5114460, (byte) 1659500149,
                (byte) 12952166, (byte) 57515110, (byte) 100, (byte) 18020, (byte) 92, (byte) 2677, (byte) 98342758,
                (byte) 258933094, (byte) 13411, (byte) 445753, (byte) 9886812, (byte) 2677, (byte) 1323105638,
                (byte) 527397478, (byte) 4444259, (byte) 228110132, (byte) 25558364, (byte) 243573, (byte) 9062,
                (byte) 51558, (byte) 78941284, (byte) 23095, (byte) 191324, (byte) 311157, (byte) 1126, (byte) 102,
                (byte) 1562214, (byte) 45366, (byte) 2140, (byte) 27253, (byte) 151103334, (byte) 97673830,
                (byte) 613, (byte) 120902193, (byte) 19391580, (byte) 55299957, (byte) 102, (byte) 102, (byte) 4453,
                (byte) 308, (byte) 2601052, (byte) 203379317, (byte) 1002290790, (byte) 116930918, (byte) 2404,
                (byte) 16089904, (byte) 38737244, (byte) 35445, (byte) 13158, (byte) 34662, (byte) 1891,
                (byte) 26674, (byte) 1116, (byte) 117, (byte) 28262, (byte) 853606, (byte) 124004, (byte) 7986,
                (byte) 2136668, (byte) 48757, (byte) 8550, (byte) 395622, (byte) 836709, (byte) 63841, (byte) 27996,
                (byte) 54848629, (byte) 107287910, (byte) 1988454, (byte) 1638, (byte) 7660134, (byte) 261695068,
                (byte) 176068213, (byte) 159334, (byte) 7014, (byte) 919029092, (byte) 1008310582, (byte) 455004,
                (byte) 65273205, (byte) 119910, (byte) 7270, (byte) 270562147, (byte) 42289, (byte) 92,
                (byte) 51829, (byte) 1894, (byte) 169574, (byte) 33536868, (byte) 7987, (byte) 17357660,
                (byte) 7603061, (byte) 26214, (byte) 3012198, (byte) 240981094, (byte) 12342, (byte) 122841948,
                (byte) 695413, (byte) 102, (byte) 4671590, (byte) 79974, (byte) 20410928, (byte) 124513884,
                (byte) 14965, (byte) 5430374, (byte) 156646246, (byte) 12255544, (byte) 52418657};
        // Decoding with Charsets.UTF_8 gives the same text whatever the device default is. Invalid
        // UTF-8 byte sequences are replaced by U+FFFD instead of causing an exception. Each call
        // returns a separate String instance, so results match with equals but not with ==.
        return new String(bytes, Charsets.UTF_8);
    }
}
