/*
 * Produces a String from a fixed byte array each time toString is called. The array is built
 * inside the method, so every call allocates it again. Each (byte) cast narrows its int literal to
 * the low 8 bits, so any literal larger than 255 loses its upper bits; for example, (byte)300
 * would become 44.
 */
package app.core4;

import kotlin.text.Charsets;

public final class MessageTable {
    /**
     * Package-private constructor, so instances can only be made inside app.core4.
     */
    MessageTable() {}

    @Override
    public final String toString() {
        // Array length and contents are fixed, so the result is the same string on every call.
        byte[] bytes = new byte[] {
                (byte)244060, (byte)339317, (byte)5701478, (byte)6444134, (byte)1550922809, (byte)886626, (byte)65013596,
                (byte)3957, (byte)236646, (byte)241108070, (byte)3939, (byte)225145444, (byte)92, (byte)14985333, (byte)256102,
                (byte)1290598, (byte)485944, (byte)563, (byte)828948572, (byte)2004734325, (byte)1613158, (byte)2662,
                (byte)22721894, (byte)1848, (byte)87506268, (byte)2317173, (byte)1086822, (byte)358, (byte)213326947,
                (byte)1633, (byte)348, (byte)513397, (byte)373643622, (byte)102, (byte)252003, (byte)5427, (byte)5212,
                (byte)113525, (byte)2918, (byte)102, (byte)26725, (byte)14800435, (byte)5316444, (byte)117, (byte)185958,
                (byte)2274918, (byte)23909, (byte)773492068, (byte)348, (byte)44119925, (byte)260966, (byte)1654388582,
                (byte)177260901, (byte)291634, (byte)62183004, (byte)292981, (byte)46103654, (byte)16435046, (byte)99,
                (byte)1889, (byte)10588, (byte)373, (byte)1141094, (byte)21350, (byte)867, (byte)97078324, (byte)92,
                (byte)1909, (byte)2964838, (byte)1382, (byte)100, (byte)2612, (byte)92, (byte)22894197, (byte)870, (byte)358,
                (byte)246115, (byte)6242, (byte)92, (byte)953335413, (byte)1894, (byte)23398, (byte)12134, (byte)816,
                (byte)981121116, (byte)1141, (byte)48998, (byte)27848550, (byte)1381, (byte)18362726, (byte)2396, (byte)19448693,
                (byte)8263270, (byte)4056166, (byte)14950, (byte)37477, (byte)3729500, (byte)944501, (byte)399718, (byte)3776102,
                (byte)20425828, (byte)3428
        };
        // The String constructor that takes a Charset replaces malformed UTF-8 sequences with the
        // replacement character instead of throwing.
        return new String(bytes, Charsets.UTF_8);
    }
}
