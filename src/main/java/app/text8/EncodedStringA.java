/*
 * Produces one fixed string by filling an 84-element byte array from int literals and decoding it
 * as UTF-8 inside toString(). The class has no fields, so each call rebuilds both the array and
 * the string, and concurrent calls share no state. Only code in app.text8 can create an instance,
 * since the sole constructor is package-private.
 */
package app.text8;

// Builds an encoded text from raw bytes on every toString() call.
public final class EncodedStringA {
    /**
     * Package-private, so code outside app.text8 cannot create an instance even though the class
     * is public.
     */
    EncodedStringA() {
    }

    /**
     * equals and hashCode are not overridden, so two instances compare unequal by identity even
     * though their toString() results are equal.
     */
    @Override
    public final String toString() {
        // The array length fixes how many bytes are decoded; every index from 0 to 83 is assigned
        // below, so no default zero byte reaches the decoder.
        byte[] bytes = new byte[84];
        // Each (byte) cast keeps only the low eight bits of its int literal, giving a value from
        // -128 to 127, so changing a literal by any multiple of 256 leaves the text unchanged.
        bytes[0] = (byte) 92;
        bytes[1] = (byte) 117;
        bytes[2] = (byte) 3686;
        bytes[3] = (byte) 926822;
        bytes[4] = (byte) 216436582;
        bytes[5] = (byte) 43572;
        bytes[6] = (byte) 10076;
        bytes[7] = (byte) 45685;
        bytes[8] = (byte) 614;
        bytes[9] = (byte) 1638;
        bytes[10] = (byte) 1122;
        bytes[11] = (byte) 869;
        bytes[12] = (byte) 1466972;
        bytes[13] = (byte) 6360437;
        bytes[14] = (byte) 71270;
        bytes[15] = (byte) 870;
        bytes[16] = (byte) 17962337;
        bytes[17] = (byte) 55;
        bytes[18] = (byte) 1116;
        bytes[19] = (byte) 629;
        bytes[20] = (byte) 91953766;
        bytes[21] = (byte) 102;
        bytes[22] = (byte) 1379;
        bytes[23] = (byte) 62777;
        bytes[24] = (byte) 12636;
        bytes[25] = (byte) 11637;
        bytes[26] = (byte) 1686886;
        bytes[27] = (byte) 116582;
        bytes[28] = (byte) 7563621;
        bytes[29] = (byte) 2825009;
        bytes[30] = (byte) 3932;
        bytes[31] = (byte) 2677;
        bytes[32] = (byte) 146278;
        bytes[33] = (byte) 936806;
        bytes[34] = (byte) 1638;
        bytes[35] = (byte) 2062694;
        bytes[36] = (byte) 34652;
        bytes[37] = (byte) 11810677;
        bytes[38] = (byte) 358;
        bytes[39] = (byte) 13087846;
        bytes[40] = (byte) 7268;
        bytes[41] = (byte) 172103010;
        bytes[42] = (byte) 2079324;
        bytes[43] = (byte) 117;
        bytes[44] = (byte) 609382;
        bytes[45] = (byte) 41574;
        bytes[46] = (byte) 99;
        bytes[47] = (byte) 16228;
        bytes[48] = (byte) 25028956;
        bytes[49] = (byte) 48501;
        bytes[50] = (byte) 762823270;
        bytes[51] = (byte) 561998438;
        bytes[52] = (byte) 1891;
        bytes[53] = (byte) 51;
        bytes[54] = (byte) 121512540;
        bytes[55] = (byte) 482933;
        bytes[56] = (byte) 358;
        bytes[57] = (byte) 22662502;
        bytes[58] = (byte) 8294;
        bytes[59] = (byte) 7147618;
        bytes[60] = (byte) 1003248220;
        bytes[61] = (byte) 25615221;
        bytes[62] = (byte) 358;
        bytes[63] = (byte) 126054;
        bytes[64] = (byte) 1356643;
        bytes[65] = (byte) 79974;
        bytes[66] = (byte) 936284;
        bytes[67] = (byte) 117;
        bytes[68] = (byte) 970342;
        bytes[69] = (byte) 806016870;
        bytes[70] = (byte) 102;
        bytes[71] = (byte) 29817441;
        bytes[72] = (byte) 92;
        bytes[73] = (byte) 629;
        bytes[74] = (byte) 2486118;
        bytes[75] = (byte) 56166;
        bytes[76] = (byte) 16961125;
        bytes[77] = (byte) 125538;
        bytes[78] = (byte) 8130908;
        bytes[79] = (byte) 4186997;
        bytes[80] = (byte) 476774;
        bytes[81] = (byte) 92774;
        bytes[82] = (byte) 6572644;
        // UTF-8 turns a multi-byte sequence into fewer chars than bytes and replaces malformed
        // sequences with U+FFFD instead of throwing, so the string can be shorter than 84 chars.
        bytes[83] = (byte) 845668;
        // The result depends on kotlin.text.Charsets.UTF_8 as well as on the bytes.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
