/*
 * Produces one fixed string by filling a 120-element byte array from int literals and decoding it
 * as UTF-8 inside toString(). No field holds the array or the result, so each call allocates and
 * decodes again, and concurrent calls share no state. The constructor is package-private, so
 * despite the public class only app.text8 code can create instances.
 */
package app.text8;

// Builds an encoded text from raw bytes on every toString() call.
public final class EncodedStringE {
    /**
     * Package-private constructor; instances cannot be created from other packages.
     */
    EncodedStringE() {
    }

    /**
     * The inherited equals and hashCode are identity-based, so instances differ even though their
     * text is the same.
     */
    @Override
    public final String toString() {
        // Indexes 0 through 119 are each assigned below, so no byte keeps its zero default and the
        // array length alone sets the byte count decoded.
        byte[] bytes = new byte[120];
        // The (byte) cast keeps only the low eight bits of the int literal, wrapping it into -128
        // to 127; a literal can change by any multiple of 256 without changing the byte stored.
        bytes[0] = (byte) 30812;
        bytes[1] = (byte) 1211509;
        bytes[2] = (byte) 254352998;
        bytes[3] = (byte) 8034406;
        bytes[4] = (byte) 1592;
        bytes[5] = (byte) 30000;
        bytes[6] = (byte) 92;
        bytes[7] = (byte) 105077;
        bytes[8] = (byte) 121958;
        bytes[9] = (byte) 358;
        bytes[10] = (byte) 1868134;
        bytes[11] = (byte) 32789809;
        bytes[12] = (byte) 113085788;
        bytes[13] = (byte) 1909;
        bytes[14] = (byte) 99686;
        bytes[15] = (byte) 3975270;
        bytes[16] = (byte) 44389;
        bytes[17] = (byte) 2614;
        bytes[18] = (byte) 696412;
        bytes[19] = (byte) 217205;
        bytes[20] = (byte) 296294;
        bytes[21] = (byte) 969417062;
        bytes[22] = (byte) 99;
        bytes[23] = (byte) 1081;
        bytes[24] = (byte) 604;
        bytes[25] = (byte) 117;
        bytes[26] = (byte) 14182;
        bytes[27] = (byte) 102;
        bytes[28] = (byte) 4198;
        bytes[29] = (byte) 23849268;
        bytes[30] = (byte) 977361244;
        bytes[31] = (byte) 1462133;
        bytes[32] = (byte) 397414;
        bytes[33] = (byte) 809645926;
        bytes[34] = (byte) 613;
        bytes[35] = (byte) 6196;
        bytes[36] = (byte) 73052;
        bytes[37] = (byte) 117;
        bytes[38] = (byte) 1333350;
        bytes[39] = (byte) 356710;
        bytes[40] = (byte) 125027;
        bytes[41] = (byte) 57;
        bytes[42] = (byte) 62300;
        bytes[43] = (byte) 629;
        bytes[44] = (byte) 7014;
        bytes[45] = (byte) 804710;
        bytes[46] = (byte) 4470628;
        bytes[47] = (byte) 13670;
        bytes[48] = (byte) 66396;
        bytes[49] = (byte) 117;
        bytes[50] = (byte) 322322534;
        bytes[51] = (byte) 24422;
        bytes[52] = (byte) 825;
        bytes[53] = (byte) 1884727;
        bytes[54] = (byte) 1934949212;
        bytes[55] = (byte) 30581;
        bytes[56] = (byte) 4786790;
        bytes[57] = (byte) 525986406;
        bytes[58] = (byte) 1405030;
        bytes[59] = (byte) 43832;
        bytes[60] = (byte) 29996380;
        bytes[61] = (byte) 1944693;
        bytes[62] = (byte) 50302566;
        bytes[63] = (byte) 762214;
        bytes[64] = (byte) 81955173;
        bytes[65] = (byte) 839731;
        bytes[66] = (byte) 1628;
        bytes[67] = (byte) 407669;
        bytes[68] = (byte) 1334052198;
        bytes[69] = (byte) 6638438;
        bytes[70] = (byte) 411430245;
        bytes[71] = (byte) 825;
        bytes[72] = (byte) 434384732;
        bytes[73] = (byte) 16031861;
        bytes[74] = (byte) 15299430;
        bytes[75] = (byte) 1638;
        bytes[76] = (byte) 37986;
        bytes[77] = (byte) 169808441;
        bytes[78] = (byte) 102220892;
        bytes[79] = (byte) 629;
        bytes[80] = (byte) 102;
        bytes[81] = (byte) 16230;
        bytes[82] = (byte) 16995;
        bytes[83] = (byte) 4188217;
        bytes[84] = (byte) 348;
        bytes[85] = (byte) 2421;
        bytes[86] = (byte) 80994406;
        bytes[87] = (byte) 38053222;
        bytes[88] = (byte) 7124324;
        bytes[89] = (byte) 252645172;
        bytes[90] = (byte) 2396;
        bytes[91] = (byte) 117;
        bytes[92] = (byte) 32546918;
        bytes[93] = (byte) 614;
        bytes[94] = (byte) 325731;
        bytes[95] = (byte) 49458;
        bytes[96] = (byte) 3208284;
        bytes[97] = (byte) 1141;
        bytes[98] = (byte) 1357580646;
        bytes[99] = (byte) 131430;
        bytes[100] = (byte) 6246;
        bytes[101] = (byte) 198452;
        bytes[102] = (byte) 4319836;
        bytes[103] = (byte) 2363509;
        bytes[104] = (byte) 614;
        bytes[105] = (byte) 102;
        bytes[106] = (byte) 30309;
        bytes[107] = (byte) 15673;
        bytes[108] = (byte) 91990108;
        bytes[109] = (byte) 763765;
        bytes[110] = (byte) 4454;
        bytes[111] = (byte) 872172134;
        bytes[112] = (byte) 53121638;
        bytes[113] = (byte) 309;
        bytes[114] = (byte) 513628;
        bytes[115] = (byte) 92021;
        bytes[116] = (byte) 870;
        bytes[117] = (byte) 614;
        bytes[118] = (byte) 3428195;
        // With UTF-8, malformed sequences turn into U+FFFD without an exception and multi-byte
        // sequences turn into fewer chars, so the string length can be less than 120.
        bytes[119] = (byte) 25725537;
        // The text depends on kotlin.text.Charsets.UTF_8 as well as on the bytes. Changing either changes
        // the string every caller receives.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
