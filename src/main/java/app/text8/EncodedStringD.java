/*
 * Produces one fixed string by filling a 108-element byte array from int literals and decoding it
 * as UTF-8 inside toString(). The class has no fields and caches nothing, so every call repeats
 * the full array fill and decode, and concurrent calls share no state. The public class can only
 * be instantiated from app.text8 because the constructor is package-private.
 */
package app.text8;

// Builds an encoded text from raw bytes on every toString() call.
public final class EncodedStringD {
    /**
     * Package-private; callers in other packages cannot construct this class directly.
     */
    EncodedStringD() {
    }

    /**
     * Returns an equal string on every call, yet the inherited equals still treats two instances
     * as different objects.
     */
    @Override
    public final String toString() {
        // Every index from 0 to 107 is assigned exactly once below, so the whole array comes from
        // literals and none of the zero defaults remain.
        byte[] bytes = new byte[108];
        // Each (byte) cast keeps the low eight bits of its literal and discards the rest, so a
        // literal such as one above 255 still yields a single value from -128 to 127, and shifting
        // any literal by 256 changes nothing.
        bytes[0] = (byte) 1884;
        bytes[1] = (byte) 7797;
        bytes[2] = (byte) 129638;
        bytes[3] = (byte) 4056934;
        bytes[4] = (byte) 1377;
        bytes[5] = (byte) 36749158;
        bytes[6] = (byte) 1867356;
        bytes[7] = (byte) 8924533;
        bytes[8] = (byte) 101906278;
        bytes[9] = (byte) 40842598;
        bytes[10] = (byte) 869;
        bytes[11] = (byte) 9826;
        bytes[12] = (byte) 26460;
        bytes[13] = (byte) 2165;
        bytes[14] = (byte) 1894;
        bytes[15] = (byte) 150810982;
        bytes[16] = (byte) 1122;
        bytes[17] = (byte) 50;
        bytes[18] = (byte) 64279388;
        bytes[19] = (byte) 2421;
        bytes[20] = (byte) 258918;
        bytes[21] = (byte) 102;
        bytes[22] = (byte) 99;
        bytes[23] = (byte) 138663730;
        bytes[24] = (byte) 8028;
        bytes[25] = (byte) 95194997;
        bytes[26] = (byte) 796006;
        bytes[27] = (byte) 358;
        bytes[28] = (byte) 3759206;
        bytes[29] = (byte) 265023792;
        bytes[30] = (byte) 1372;
        bytes[31] = (byte) 2803573;
        bytes[32] = (byte) 304087910;
        bytes[33] = (byte) 911503206;
        bytes[34] = (byte) 92006;
        bytes[35] = (byte) 174327096;
        bytes[36] = (byte) 7516;
        bytes[37] = (byte) 1909;
        bytes[38] = (byte) 259942;
        bytes[39] = (byte) 2402406;
        bytes[40] = (byte) 113316452;
        bytes[41] = (byte) 57;
        bytes[42] = (byte) 1116;
        bytes[43] = (byte) 143813237;
        bytes[44] = (byte) 870;
        bytes[45] = (byte) 133990;
        bytes[46] = (byte) 166155619;
        bytes[47] = (byte) 10862133;
        bytes[48] = (byte) 139612;
        bytes[49] = (byte) 304245;
        bytes[50] = (byte) 712627046;
        bytes[51] = (byte) 43110;
        bytes[52] = (byte) 8780900;
        bytes[53] = (byte) 261895732;
        bytes[54] = (byte) 65908316;
        bytes[55] = (byte) 1715733109;
        bytes[56] = (byte) 4198;
        bytes[57] = (byte) 2662;
        bytes[58] = (byte) 4454;
        bytes[59] = (byte) 171857766;
        bytes[60] = (byte) 799711836;
        bytes[61] = (byte) 638837;
        bytes[62] = (byte) 102;
        bytes[63] = (byte) 15974;
        bytes[64] = (byte) 6758;
        bytes[65] = (byte) 256824;
        bytes[66] = (byte) 514800220;
        bytes[67] = (byte) 9333;
        bytes[68] = (byte) 16574054;
        bytes[69] = (byte) 196198;
        bytes[70] = (byte) 403302;
        bytes[71] = (byte) 21554;
        bytes[72] = (byte) 554588;
        bytes[73] = (byte) 4268405;
        bytes[74] = (byte) 102;
        bytes[75] = (byte) 2406;
        bytes[76] = (byte) 53606;
        bytes[77] = (byte) 3408182;
        bytes[78] = (byte) 3977820;
        bytes[79] = (byte) 10869;
        bytes[80] = (byte) 2927974;
        bytes[81] = (byte) 102;
        bytes[82] = (byte) 7012;
        bytes[83] = (byte) 55;
        bytes[84] = (byte) 305500;
        bytes[85] = (byte) 877057909;
        bytes[86] = (byte) 7014;
        bytes[87] = (byte) 288537446;
        bytes[88] = (byte) 59494;
        bytes[89] = (byte) 1078;
        bytes[90] = (byte) 39516;
        bytes[91] = (byte) 2170485;
        bytes[92] = (byte) 4221798;
        bytes[93] = (byte) 63480934;
        bytes[94] = (byte) 31550052;
        bytes[95] = (byte) 27188;
        bytes[96] = (byte) 901212;
        bytes[97] = (byte) 14151541;
        bytes[98] = (byte) 10598;
        bytes[99] = (byte) 652495974;
        bytes[100] = (byte) 955494;
        bytes[101] = (byte) 124772;
        bytes[102] = (byte) 1192309852;
        bytes[103] = (byte) 2677;
        bytes[104] = (byte) 16691814;
        bytes[105] = (byte) 213350;
        bytes[106] = (byte) 476517;
        // UTF-8 decoding here replaces malformed sequences with U+FFFD instead of throwing, and
        // multi-byte sequences become fewer chars, so the returned string may hold fewer than 108
        // chars.
        bytes[107] = (byte) 317753;
        // The text depends on kotlin.text.Charsets.UTF_8 as well as on the bytes. This table is independent
        // of the other classes' tables, so editing one does not change another.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
