/*
 * Returns a fixed text rebuilt on every call to toString: a byte array is assembled from integer
 * literals narrowed to bytes and decoded as UTF-8. Only the low eight bits of each literal matter.
 * The code locals stand for values used at more than one position. With no fields, repeated calls
 * return equal, separate strings.
 */
package app.text8;

import kotlin.text.Charsets;

public final class StringTableC {
    /**
     * Package-private, so the table is created only by code in app.text8.
     */
    StringTableC() {}

    @Override
    public final String toString() {
        // Each cast keeps the low eight bits as a signed byte; for example (byte) 511 is -1 and
        // (byte) 130 is -126.
        byte code0 = (byte) 92;
        byte code1 = (byte) 373;
        byte code2 = (byte) 358;
        byte code3 = (byte) 604;
        byte code4 = (byte) 1382;
        byte code5 = (byte) 48;
        byte code6 = (byte) 870;
        byte code7 = (byte) 101;
        byte code8 = (byte) 348;
        // Positions follow the byte order of the encoded text. Locals like code4 and code6 fill
        // several slots, so a change to one reaches every slot naming it, and a literal whose low
        // eight bits equal another's yields the same byte.
        byte[] bytes = {code0, (byte) 1653, (byte) 5734, (byte) 1894, (byte) 2065510, (byte) 526483252, (byte) 18146396, code1,
                (byte) 1638, code2, (byte) 610, (byte) 29285, code3, (byte) 13685, (byte) 8428646, (byte) 18790,
                (byte) 160097, (byte) 138805, (byte) 24156, (byte) 6123893, (byte) 5798758, code2, (byte) 82716259,
                (byte) 11573, (byte) 74329692, (byte) 245109, (byte) 145766, (byte) 1013350, (byte) 32102,
                (byte) 136802, (byte) 2396, (byte) 114293, (byte) 123784294, (byte) 91031910, code4, code5, code0, (byte) 117,
                (byte) 47974, (byte) 12352102, (byte) 13205091, (byte) 2100, (byte) 122678364, (byte) 59658869,
                (byte) 2662, (byte) 87910, (byte) 3172, code7, (byte) 76415836, (byte) 23669, (byte) 13351014,
                (byte) 35556454, (byte) 13705060, (byte) 106337, (byte) 1372, (byte) 99978869, (byte) 1041238630, code6,
                (byte) 455011, (byte) 57699, (byte) 78940, (byte) 6517, (byte) 63003238, (byte) 12390, (byte) 476448613,
                (byte) 196153, (byte) 39742812, code1, (byte) 110370918, (byte) 521574, code6, (byte) 24331363,
                (byte) 40152412, (byte) 7541, (byte) 33969766, (byte) 9232998, (byte) 28569702, code5, (byte) 356382556,
                (byte) 73491829, (byte) 418918, (byte) 3686, (byte) 355, (byte) 2353505, (byte) 14495324,
                (byte) 533439861, (byte) 6502, (byte) 27930214, (byte) 2341219, (byte) 1708849, (byte) 1932124,
                (byte) 2146421, (byte) 54886, (byte) 66918, (byte) 19811, (byte) 733740601, (byte) 975708, (byte) 14453,
                (byte) 25433958, (byte) 112486, (byte) 232294, (byte) 96056, (byte) 2890844, (byte) 164469,
                (byte) 14848614, (byte) 14438, code4, (byte) 1260469048, (byte) 6222172, (byte) 62837, (byte) 96769894,
                (byte) 250118246, (byte) 1745510, (byte) 71680818, code3, (byte) 14586997, (byte) 5680486, (byte) 116838,
                (byte) 8232292, (byte) 49, (byte) 4956, (byte) 12405, (byte) 18990182, (byte) 47736678, (byte) 1380,
                (byte) 56, code8, (byte) 22133, (byte) 137062, (byte) 9062, (byte) 100, (byte) 206131, (byte) 2908,
                (byte) 31093, (byte) 1245328998, code6, (byte) 28739173, (byte) 286563, (byte) 5249116, (byte) 25874293,
                (byte) 532070, (byte) 435814, code7, (byte) 124621669, code8, (byte) 15477, (byte) 17254, (byte) 119910,
                (byte) 4656739, (byte) 3940};
        // Decodes with Charsets.UTF_8. Malformed input is replaced rather than rejected.
        return new String(bytes, Charsets.UTF_8);
    }
}
