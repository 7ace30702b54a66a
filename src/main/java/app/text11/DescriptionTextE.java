/*
 * Produces a String from a fixed byte array on each toString call, decoding the bytes as UTF-8.
 */
package app.text11;

import kotlin.text.Charsets;

public final class DescriptionTextE {
    /**
     * Package-private, so only classes in app.text11 can create instances.
     */
    DescriptionTextE() {
    }

    @Override
    public final String toString() {
        // Every literal is reduced to its low eight bits by the byte cast, so large ints wrap; for
        // example, (byte) 300 gives 44. Invalid UTF-8 sequences are replaced with U+FFFD, and a
        // new String is built on every call.
        return new String(new byte[]{(byte) 4188, (byte) 368501, (byte) 870, (byte) 2030694, (byte) 354, (byte) 370997, (byte) 92, (byte) 21204341,
                (byte) 1629285478, (byte) 79462, (byte) 1125, (byte) 718845285, (byte) 149852, (byte) 35853941, (byte) 20070, (byte) 320102,
                (byte) 1377, (byte) 8738871, (byte) 1068124, (byte) 301429, (byte) 294531174, (byte) 21661030, (byte) 21189732, (byte) 46643,
                (byte) 348, (byte) 6261, (byte) 6120550, (byte) 142163814, (byte) 1474476646, (byte) 789635384, (byte) 11100, (byte) 28296053,
                (byte) 884582, (byte) 24422, (byte) 614, (byte) 788275, (byte) 1942710620, (byte) 3957, (byte) 12581478, (byte) 60262,
                (byte) 53347, (byte) 2479411, (byte) 257372, (byte) 658037, (byte) 1972070, (byte) 610918, (byte) 788068, (byte) 647372344,
                (byte) 5660508, (byte) 117, (byte) 1894, (byte) 10598, (byte) 4034661, (byte) 307, (byte) 2908, (byte) 14852725, (byte) 106743910,
                (byte) 508731238, (byte) 1982752102, (byte) 3377, (byte) 38236, (byte) 48663157, (byte) 909209958, (byte) 61092710,
                (byte) 112043109, (byte) 80183, (byte) 92, (byte) 16163445, (byte) 870, (byte) 84838, (byte) 21332070, (byte) 357, (byte) 1046620,
                (byte) 102261, (byte) 967782, (byte) 870, (byte) 4192870, (byte) 823, (byte) 4867932, (byte) 337091701, (byte) 870,
                (byte) 472349542, (byte) 94054, (byte) 797744, (byte) 503644, (byte) 2165, (byte) 4710, (byte) 123494, (byte) 2798692,
                (byte) 308287793, (byte) 144393052, (byte) 373, (byte) 4193126, (byte) 32760166, (byte) 4195, (byte) 1334}, Charsets.UTF_8);
    }
}
