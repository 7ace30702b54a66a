/*
 * Returns text decoded from a fixed int table whenever toString is called. Each int is narrowed to
 * a byte and the bytes are read as UTF-8, and nothing is cached between calls.
 */
package app.text11;

import kotlin.text.Charsets;

public final class QuaternaryLabel {

    /**
     * Package-private, so only code in app.text11 can call it directly.
     */
    QuaternaryLabel() {
    }

    @Override
    public final String toString() {
        // An explicit (byte) cast accepts any int constant and keeps its low eight bits; literals
        // that share those bits produce the same byte.
        byte[] someKey = new byte[] { (byte)4107868, (byte)100281205, (byte)1382, (byte)1150262374, (byte)1558073, (byte)2066786,
                (byte)2396, (byte)15733, (byte)43110, (byte)6246, (byte)581476, (byte)48, (byte)92, (byte)20341,
                (byte)115302, (byte)23168358, (byte)341077048, (byte)356, (byte)13503836, (byte)7797, (byte)233411942,
                (byte)1530972774, (byte)101, (byte)1048372, (byte)7469660, (byte)7797, (byte)374979174, (byte)55518822,
                (byte)8548, (byte)46433, (byte)499258972, (byte)208501, (byte)805734, (byte)3622246,
                (byte)6387043, (byte)4401, (byte)643110236, (byte)1909, (byte)12646, (byte)31327846,
                (byte)1784421, (byte)617779, (byte)1884, (byte)190669173, (byte)747436902, (byte)5734, (byte)614,
                (byte)149043, (byte)2156124, (byte)63605, (byte)2941286, (byte)1482086, (byte)101, (byte)57156405,
                (byte)8284, (byte)375925, (byte)24166, (byte)811121510, (byte)161892, (byte)174720866, (byte)860,
                (byte)19036789, (byte)57702, (byte)107622, (byte)20067, (byte)2410084, (byte)106076, (byte)373,
                (byte)2039573350, (byte)664166, (byte)7355491, (byte)169799224, (byte)48220, (byte)142965,
                (byte)10854, (byte)1917542, (byte)20580, (byte)1057374006, (byte)2003292, (byte)396661,
                (byte)5222, (byte)227174, (byte)387548006, (byte)3136311 };
        // String decoding with an explicit charset replaces malformed sequences with the
        // replacement character instead of throwing, so the character count can differ from the
        // array length.
        return new String(someKey, Charsets.UTF_8);
    }
}
