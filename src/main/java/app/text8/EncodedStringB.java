/*
 * Produces one fixed string by filling a 78-element byte array from int literals and decoding it
 * as UTF-8 inside toString(). Nothing is cached, so every call allocates a new array and a new
 * string. Concurrent calls share no state because the class has no fields.
 */
package app.text8;

// Builds an encoded text from raw bytes on every toString() call.
public final class EncodedStringB {
    /**
     * Package-private, so instances can only be created from within app.text8.
     */
    EncodedStringB() {
    }

    /**
     * Two instances are never equal under the inherited equals, although each returns the same
     * text.
     */
    @Override
    public final String toString() {
        // Indexes 0 through 77 are each assigned once below, so every byte decoded comes from a
        // literal rather than from the array's zero default.
        byte[] bytes = new byte[78];
        // The narrowing cast drops all but the low eight bits, so large literals wrap into the
        // byte range, and adding or subtracting 256 to any literal has no effect on the result.
        bytes[0] = (byte) 1884;
        bytes[1] = (byte) 7797;
        bytes[2] = (byte) 129638;
        bytes[3] = (byte) 4056934;
        bytes[4] = (byte) 1377;
        bytes[5] = (byte) 36749154;
        bytes[6] = (byte) 1867356;
        bytes[7] = (byte) 8924533;
        bytes[8] = (byte) 101906278;
        bytes[9] = (byte) 40842598;
        bytes[10] = (byte) 870;
        bytes[11] = (byte) 9776;
        bytes[12] = (byte) 26460;
        bytes[13] = (byte) 2165;
        bytes[14] = (byte) 1894;
        bytes[15] = (byte) 150810982;
        bytes[16] = (byte) 1121;
        bytes[17] = (byte) 53;
        bytes[18] = (byte) 64279388;
        bytes[19] = (byte) 2421;
        bytes[20] = (byte) 258918;
        bytes[21] = (byte) 102;
        bytes[22] = (byte) 100;
        bytes[23] = (byte) 138663736;
        bytes[24] = (byte) 8028;
        bytes[25] = (byte) 95194997;
        bytes[26] = (byte) 796006;
        bytes[27] = (byte) 358;
        bytes[28] = (byte) 3759205;
        bytes[29] = (byte) 265023843;
        bytes[30] = (byte) 1372;
        bytes[31] = (byte) 2803573;
        bytes[32] = (byte) 304087910;
        bytes[33] = (byte) 911503206;
        bytes[34] = (byte) 92005;
        bytes[35] = (byte) 174327094;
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
        bytes[47] = (byte) 10862137;
        bytes[48] = (byte) 139612;
        bytes[49] = (byte) 304245;
        bytes[50] = (byte) 712627046;
        bytes[51] = (byte) 43110;
        bytes[52] = (byte) 8780900;
        bytes[53] = (byte) 261895731;
        bytes[54] = (byte) 65908316;
        bytes[55] = (byte) 1715733109;
        bytes[56] = (byte) 4198;
        bytes[57] = (byte) 2662;
        bytes[58] = (byte) 4452;
        bytes[59] = (byte) 171857761;
        bytes[60] = (byte) 799711836;
        bytes[61] = (byte) 638837;
        bytes[62] = (byte) 102;
        bytes[63] = (byte) 15974;
        bytes[64] = (byte) 6757;
        bytes[65] = (byte) 256868;
        bytes[66] = (byte) 514800220;
        bytes[67] = (byte) 9333;
        bytes[68] = (byte) 16574054;
        bytes[69] = (byte) 196198;
        bytes[70] = (byte) 403301;
        bytes[71] = (byte) 21606;
        bytes[72] = (byte) 554588;
        bytes[73] = (byte) 4268405;
        bytes[74] = (byte) 102;
        bytes[75] = (byte) 2406;
        bytes[76] = (byte) 53606;
        // Malformed UTF-8 input becomes U+FFFD rather than an exception, and multi-byte sequences
        // shrink to fewer chars, so the result's length need not be 78.
        bytes[77] = (byte) 3408184;
        // The text depends on kotlin.text.Charsets.UTF_8 as well as on these bytes.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
