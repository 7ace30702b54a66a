/*
 * Builds its string on demand in toString, decoding a fixed byte array as UTF-8 each time. Each
 * int literal is narrowed to a byte by its cast, which keeps only the low 8 bits. For example,
 * (byte)511 would be -1, because the sign comes from bit 7.
 */
package app.core4;

import kotlin.text.Charsets;

public final class TextTable {
    /**
     * Package-private, so only classes in app.core4 can construct it.
     */
    TextTable() {}

    @Override
    public final String toString() {
        // Allocated fresh per call, so callers cannot change the bytes later calls see.
        byte[] bytes = new byte[] {
                (byte)860, (byte)4850037, (byte)3942, (byte)1041766, (byte)224720697, (byte)46711858, (byte)992860,
                (byte)306740597, (byte)4530534, (byte)358, (byte)1596518, (byte)5786928, (byte)124467292, (byte)2165,
                (byte)338920038, (byte)102, (byte)2662, (byte)1648075618, (byte)297576028, (byte)883829, (byte)358, (byte)614,
                (byte)57, (byte)497224503, (byte)3451740, (byte)1809781, (byte)44390, (byte)831590, (byte)1332578,
                (byte)30261, (byte)13304668, (byte)3703669, (byte)39270, (byte)17230182, (byte)40806, (byte)489269,
                (byte)604, (byte)15182709, (byte)12242534, (byte)102, (byte)12387, (byte)4317539, (byte)512604, (byte)2933,
                (byte)23946854, (byte)57446, (byte)45698660, (byte)11065, (byte)348, (byte)53703029, (byte)18278, (byte)116326,
                (byte)5475, (byte)2190388, (byte)37724, (byte)144245, (byte)7084902, (byte)277252710, (byte)102, (byte)15970,
                (byte)474184796, (byte)248949, (byte)19046, (byte)35826534, (byte)1381, (byte)2616, (byte)51521628,
                (byte)780149, (byte)106342, (byte)28518, (byte)3039330, (byte)14549858, (byte)28467548, (byte)1490805,
                (byte)6273382, (byte)180582, (byte)870, (byte)3911522, (byte)1884, (byte)1547330677, (byte)140646, (byte)9318,
                (byte)99, (byte)4144, (byte)263141980, (byte)13941, (byte)486502, (byte)852326, (byte)5432, (byte)256358,
                (byte)1833820, (byte)35506549, (byte)2693222, (byte)10342, (byte)21561, (byte)38242
        };
        // Malformed UTF-8 input does not throw here; the String constructor substitutes the
        // replacement character for it.
        return new String(bytes, Charsets.UTF_8);
    }
}
