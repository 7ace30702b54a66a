/*
 * Produces one fixed string by filling a 108-element byte array from int literals and decoding it
 * as UTF-8 inside toString(). The class keeps no fields, so every call rebuilds the array and
 * string, and concurrent calls share no state. Instances can only be created inside app.text8,
 * because the sole constructor is package-private.
 */
package app.text8;

// Builds an encoded text from raw bytes on every toString() call.
public final class EncodedStringG {
    /**
     * Package-private, so the public class cannot be constructed from another package.
     */
    EncodedStringG() {
    }

    /**
     * equals is the inherited identity check, so two instances are unequal although toString()
     * returns the same text for both.
     */
    @Override
    public final String toString() {
        // All indexes from 0 to 107 are assigned once below, so every decoded byte comes from a
        // literal and none is a leftover zero.
        byte[] bytes = new byte[108];
        // A (byte) cast keeps only the low eight bits of its literal, so every value lands in -128
        // to 127, and shifting any literal by a multiple of 256 leaves the stored byte and the
        // text unchanged.
        bytes[0] = (byte) 92;
        bytes[1] = (byte) 117;
        bytes[2] = (byte) 1409126;
        bytes[3] = (byte) 870;
        bytes[4] = (byte) 3585638;
        bytes[5] = (byte) 308;
        bytes[6] = (byte) 24156;
        bytes[7] = (byte) 129597045;
        bytes[8] = (byte) 196113766;
        bytes[9] = (byte) 21828454;
        bytes[10] = (byte) 12130;
        bytes[11] = (byte) 101;
        bytes[12] = (byte) 2652;
        bytes[13] = (byte) 6211701;
        bytes[14] = (byte) 59156838;
        bytes[15] = (byte) 156791910;
        bytes[16] = (byte) 1511756642;
        bytes[17] = (byte) 7477;
        bytes[18] = (byte) 292765788;
        bytes[19] = (byte) 2165;
        bytes[20] = (byte) 6758;
        bytes[21] = (byte) 1002191206;
        bytes[22] = (byte) 6711139;
        bytes[23] = (byte) 1638;
        bytes[24] = (byte) 16812380;
        bytes[25] = (byte) 3445;
        bytes[26] = (byte) 9830;
        bytes[27] = (byte) 614;
        bytes[28] = (byte) 1637;
        bytes[29] = (byte) 568625;
        bytes[30] = (byte) 44165212;
        bytes[31] = (byte) 1653;
        bytes[32] = (byte) 6202726;
        bytes[33] = (byte) 358;
        bytes[34] = (byte) 11107;
        bytes[35] = (byte) 822;
        bytes[36] = (byte) 604;
        bytes[37] = (byte) 32117;
        bytes[38] = (byte) 2406;
        bytes[39] = (byte) 411843686;
        bytes[40] = (byte) 1123;
        bytes[41] = (byte) 25908;
        bytes[42] = (byte) 862300;
        bytes[43] = (byte) 255141237;
        bytes[44] = (byte) 166870374;
        bytes[45] = (byte) 3174;
        bytes[46] = (byte) 1863523;
        bytes[47] = (byte) 25394;
        bytes[48] = (byte) 2378588;
        bytes[49] = (byte) 60533;
        bytes[50] = (byte) 24422;
        bytes[51] = (byte) 1239180902;
        bytes[52] = (byte) 23107174;
        bytes[53] = (byte) 13361;
        bytes[54] = (byte) 2908;
        bytes[55] = (byte) 217492085;
        bytes[56] = (byte) 532582;
        bytes[57] = (byte) 233830;
        bytes[58] = (byte) 2918;
        bytes[59] = (byte) 458033;
        bytes[60] = (byte) 1439364444;
        bytes[61] = (byte) 70939765;
        bytes[62] = (byte) 485990;
        bytes[63] = (byte) 80742;
        bytes[64] = (byte) 2918;
        bytes[65] = (byte) 290110821;
        bytes[66] = (byte) 92;
        bytes[67] = (byte) 14453;
        bytes[68] = (byte) 136034406;
        bytes[69] = (byte) 102;
        bytes[70] = (byte) 99;
        bytes[71] = (byte) 484979298;
        bytes[72] = (byte) 784176732;
        bytes[73] = (byte) 113525;
        bytes[74] = (byte) 463718;
        bytes[75] = (byte) 117862;
        bytes[76] = (byte) 243046;
        bytes[77] = (byte) 56;
        bytes[78] = (byte) 100444;
        bytes[79] = (byte) 117;
        bytes[80] = (byte) 102;
        bytes[81] = (byte) 7118438;
        bytes[82] = (byte) 99;
        bytes[83] = (byte) 3632;
        bytes[84] = (byte) 348;
        bytes[85] = (byte) 1141;
        bytes[86] = (byte) 2662;
        bytes[87] = (byte) 2918;
        bytes[88] = (byte) 509485156;
        bytes[89] = (byte) 824;
        bytes[90] = (byte) 17500;
        bytes[91] = (byte) 1653;
        bytes[92] = (byte) 15096422;
        bytes[93] = (byte) 1990630246;
        bytes[94] = (byte) 8045156;
        bytes[95] = (byte) 6245;
        bytes[96] = (byte) 208476;
        bytes[97] = (byte) 24949;
        bytes[98] = (byte) 118630;
        bytes[99] = (byte) 2918;
        bytes[100] = (byte) 446054;
        bytes[101] = (byte) 34359607;
        bytes[102] = (byte) 2285916;
        bytes[103] = (byte) 629;
        bytes[104] = (byte) 102;
        bytes[105] = (byte) 614;
        bytes[106] = (byte) 130150;
        // Malformed UTF-8 becomes U+FFFD instead of an exception, and multi-byte sequences yield
        // fewer chars than bytes, so the returned string may be shorter than 108 chars.
        bytes[107] = (byte) 32312;
        // The text depends on kotlin.text.Charsets.UTF_8 as well as on the bytes. This table stands alone,
        // so editing it changes no other class's text.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
