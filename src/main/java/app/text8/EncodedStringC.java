/*
 * Produces one fixed string by filling a 48-element byte array from int literals and turning it
 * into text with the platform's default charset. Unlike the variants that name UTF-8, this result
 * can differ if the runtime's default charset differs. The class and its constructor are both
 * package-private.
 */
package app.text8;

// Builds an encoded text from raw bytes on every toString() call.
final class EncodedStringC {
    /**
     * Only app.text8 code can call this constructor.
     */
    EncodedStringC() {
    }

    @Override
    public final String toString() {
        // All 48 indexes are assigned below, so no zero default is left in the array.
        byte[] bytes = new byte[48];
        // Only the low eight bits of each literal survive the (byte) cast, so literals differing
        // by a multiple of 256 give the same byte.
        bytes[0] = (byte) 1012926300;
        bytes[1] = (byte) 373;
        bytes[2] = (byte) 614;
        bytes[3] = (byte) 4547430;
        bytes[4] = (byte) 313;
        bytes[5] = (byte) 56164;
        bytes[6] = (byte) 690159452;
        bytes[7] = (byte) 373;
        bytes[8] = (byte) 100966;
        bytes[9] = (byte) 96313958;
        bytes[10] = (byte) 356;
        bytes[11] = (byte) 1078;
        bytes[12] = (byte) 2137243740;
        bytes[13] = (byte) 14965;
        bytes[14] = (byte) 651893094;
        bytes[15] = (byte) 2453094;
        bytes[16] = (byte) 2968376;
        bytes[17] = (byte) 311;
        bytes[18] = (byte) 1021020;
        bytes[19] = (byte) 11637;
        bytes[20] = (byte) 30566;
        bytes[21] = (byte) 55240294;
        bytes[22] = (byte) 825;
        bytes[23] = (byte) 3682;
        bytes[24] = (byte) 56668;
        bytes[25] = (byte) 31268981;
        bytes[26] = (byte) 149726054;
        bytes[27] = (byte) 3174;
        bytes[28] = (byte) 568163;
        bytes[29] = (byte) 309;
        bytes[30] = (byte) 3220060;
        bytes[31] = (byte) 513386869;
        bytes[32] = (byte) 102;
        bytes[33] = (byte) 2662;
        bytes[34] = (byte) 47917155;
        bytes[35] = (byte) 55604;
        bytes[36] = (byte) 8381020;
        bytes[37] = (byte) 15152501;
        bytes[38] = (byte) 24642150;
        bytes[39] = (byte) 24921958;
        bytes[40] = (byte) 1637;
        bytes[41] = (byte) 908113459;
        bytes[42] = (byte) 3420;
        bytes[43] = (byte) 26165109;
        bytes[44] = (byte) 102;
        bytes[45] = (byte) 102;
        bytes[46] = (byte) 5507429;
        bytes[47] = (byte) 933730;
        // new String(byte[]) uses the default charset and substitutes that charset's replacement
        // for malformed input instead of throwing.
        return new String(bytes);
    }
}
