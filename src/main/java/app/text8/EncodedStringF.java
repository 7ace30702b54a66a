/*
 * Produces one fixed string by filling a 42-element byte array from int literals and converting it
 * with the platform's default charset. Because no charset is named, the text follows whatever
 * default the runtime uses. Both the class and its constructor are package-private.
 */
package app.text8;

// Builds an encoded text from raw bytes on every toString() call.
final class EncodedStringF {
    /**
     * Reachable only from app.text8.
     */
    EncodedStringF() {
    }

    @Override
    public final String toString() {
        // Each index from 0 to 41 is assigned below, so no zero default is left in the array.
        byte[] bytes = new byte[42];
        // The cast keeps the low eight bits only, so literals a multiple of 256 apart store the
        // same byte.
        bytes[0] = (byte) 1012830044;
        bytes[1] = (byte) 9639285;
        bytes[2] = (byte) 2516582;
        bytes[3] = (byte) 85094;
        bytes[4] = (byte) 192057;
        bytes[5] = (byte) 1109604;
        bytes[6] = (byte) 1884;
        bytes[7] = (byte) 238709;
        bytes[8] = (byte) 7598694;
        bytes[9] = (byte) 102;
        bytes[10] = (byte) 5476;
        bytes[11] = (byte) 2870;
        bytes[12] = (byte) 38302300;
        bytes[13] = (byte) 12917;
        bytes[14] = (byte) 2958694;
        bytes[15] = (byte) 104935014;
        bytes[16] = (byte) 3640;
        bytes[17] = (byte) 286007;
        bytes[18] = (byte) 1495132;
        bytes[19] = (byte) 404085;
        bytes[20] = (byte) 787473254;
        bytes[21] = (byte) 74086;
        bytes[22] = (byte) 1848;
        bytes[23] = (byte) 90570807;
        bytes[24] = (byte) 46940;
        bytes[25] = (byte) 30837;
        bytes[26] = (byte) 614;
        bytes[27] = (byte) 28257638;
        bytes[28] = (byte) 353;
        bytes[29] = (byte) 567;
        bytes[30] = (byte) 432476;
        bytes[31] = (byte) 1653;
        bytes[32] = (byte) 2636902;
        bytes[33] = (byte) 45926;
        bytes[34] = (byte) 4839009;
        bytes[35] = (byte) 402739;
        bytes[36] = (byte) 241976668;
        bytes[37] = (byte) 11381;
        bytes[38] = (byte) 828518;
        bytes[39] = (byte) 142438;
        bytes[40] = (byte) 650041;
        bytes[41] = (byte) 457749858;
        // Uses the default charset, which replaces malformed input with its replacement string
        // rather than throwing.
        return new String(bytes);
    }
}
