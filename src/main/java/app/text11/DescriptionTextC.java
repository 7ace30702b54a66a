/*
 * Produces a String from a fixed byte array on each toString call, decoding the bytes as UTF-8.
 */
package app.text11;

import kotlin.text.Charsets;

public final class DescriptionTextC {
    /**
     * Package-private, so only classes in app.text11 can create instances.
     */
    DescriptionTextC() {
    }

    @Override
    public final String toString() {
        // Each byte cast keeps only the low eight bits of its literal, so values above 127 or
        // above 255 wrap; for example, (byte) 300 gives 44. Byte sequences that are not valid
        // UTF-8 are replaced with U+FFFD rather than raising an error.
        return new String(new byte[]{(byte) 1052252, (byte) 117, (byte) 23910, (byte) 249061734, (byte) 98, (byte) 1333, (byte) 52265052, (byte) 1141,
                (byte) 614, (byte) 1428326, (byte) 101, (byte) 5887845, (byte) 257116, (byte) 7541, (byte) 102, (byte) 102, (byte) 181666145,
                (byte) 2871, (byte) 841564, (byte) 58566261, (byte) 107256678, (byte) 26293094, (byte) 868, (byte) 1075, (byte) 718172,
                (byte) 22901, (byte) 3174, (byte) 189286, (byte) 614, (byte) 10296, (byte) 14820444, (byte) 117, (byte) 2918, (byte) 26982,
                (byte) 102, (byte) 7789619, (byte) 210352476, (byte) 53767797, (byte) 532912486, (byte) 11366, (byte) 1123, (byte) 3891,
                (byte) 254812, (byte) 23112053, (byte) 101478, (byte) 102, (byte) 13182308, (byte) 5432, (byte) 50849372, (byte) 146623605,
                (byte) 1638, (byte) 17402470, (byte) 2118426725, (byte) 504618291, (byte) 801884, (byte) 4725, (byte) 410982, (byte) 368230,
                (byte) 40572774, (byte) 520166705, (byte) 92, (byte) 117, (byte) 261484902, (byte) 1894, (byte) 1980393061, (byte) 55,
                (byte) 54620, (byte) 1909, (byte) 34018662, (byte) 1894, (byte) 140295526, (byte) 869, (byte) 1372, (byte) 3701, (byte) 32870,
                (byte) 15462, (byte) 358, (byte) 26110775, (byte) 335519068, (byte) 3189877, (byte) 394657126, (byte) 186584678, (byte) 165222,
                (byte) 36830768, (byte) 13120860, (byte) 117, (byte) 171459174, (byte) 102, (byte) 31730532, (byte) 517293873, (byte) 8028,
                (byte) 26485, (byte) 1638, (byte) 33638, (byte) 2915, (byte) 13366}, Charsets.UTF_8);
    }
}
