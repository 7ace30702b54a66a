/*
 * Turns a fixed table of byte literals into a string with UTF-8 each time toString runs. The table
 * is a local variable rebuilt on every call, so no state is shared between calls or between
 * instances.
 */
package app.text11;

import kotlin.text.Charsets;

/**
 * The class is final and has no fields; its only behavior is the conversion in toString.
 */
public final class EncodedLabelOne {
    /**
     * The constructor is package-private and empty, so instances can only be made within
     * app.text11 and cost nothing to create.
     */
    EncodedLabelOne() {}

    /**
     * Replaces Object.toString, so printing or concatenating an instance gives the converted text.
     */
    @Override
    public final String toString() {
        // The (byte) cast narrows each int to its lowest 8 bits, and a low byte from 128 to 255
        // turns negative, so 511 would become -1. Only that byte matters when editing an entry;
        // the higher bits are discarded. Invalid UTF-8 sequences come out as U+FFFD and never
        // cause an error.
        final byte[] array = {(byte) 8028, (byte) 117, (byte) 63010662, (byte) 102, (byte) 123284792, (byte) 612,
                (byte) 512845404, (byte) 49013, (byte) 737638, (byte) 102, (byte) 102, (byte) 366438, (byte) 92,
                (byte) 2477685, (byte) 2684774, (byte) 1515366, (byte) 1121, (byte) 189898808, (byte) 41529948,
                (byte) 117365, (byte) 870, (byte) 93542, (byte) 341091, (byte) 17821492, (byte) 1805404,
                (byte) 94902645, (byte) 6246, (byte) 499302, (byte) 102, (byte) 430985057, (byte) 22617948,
                (byte) 345717, (byte) 4159078, (byte) 29506918, (byte) 1125, (byte) 109362, (byte) 92, (byte) 373,
                (byte) 128870, (byte) 182886, (byte) 312, (byte) 19812, (byte) 4491356, (byte) 241269, (byte) 224523366,
                (byte) 5990, (byte) 4708, (byte) 520038, (byte) 92, (byte) 2716021, (byte) 1047433574, (byte) 201062,
                (byte) 100, (byte) 731566130, (byte) 92, (byte) 1141, (byte) 358, (byte) 1382, (byte) 19798374,
                (byte) 2040882, (byte) 2908, (byte) 306805, (byte) 345958, (byte) 102, (byte) 869, (byte) 110798137,
                (byte) 348, (byte) 117, (byte) 57767014, (byte) 57446, (byte) 5734, (byte) 7480, (byte) 21096028,
                (byte) 84017525, (byte) 7526, (byte) 183142, (byte) 63077, (byte) 424036, (byte) 32187740,
                (byte) 25717, (byte) 870, (byte) 168765030, (byte) 408118329, (byte) 111417, (byte) 119691356,
                (byte) 125813, (byte) 215792486, (byte) 1054266214, (byte) 91492, (byte) 1000499, (byte) 3164,
                (byte) 1909, (byte) 75366, (byte) 72294, (byte) 2404, (byte) 98100, (byte) 12892, (byte) 1368836469,
                (byte) 498790, (byte) 102, (byte) 834661, (byte) 548962, (byte) 92, (byte) 3957, (byte) 209510,
                (byte) 70299238, (byte) 2145, (byte) 499449699, (byte) 1649500, (byte) 117, (byte) 15206, (byte) 102,
                (byte) 20069, (byte) 8157282, (byte) 2908, (byte) 4843637, (byte) 2431334, (byte) 841318, (byte) 14436,
                (byte) 3836518, (byte) 958061404, (byte) 1936757, (byte) 11252582, (byte) 31474022, (byte) 703013731,
                (byte) 11168358, (byte) 264259164, (byte) 824627061, (byte) 370534, (byte) 959060326, (byte) 798054,
                (byte) 59233, (byte) 4353628, (byte) 28533, (byte) 417894, (byte) 2662, (byte) 327940453, (byte) 56,
                (byte) 2302300, (byte) 234357, (byte) 14950, (byte) 102, (byte) 93798, (byte) 52, (byte) 860,
                (byte) 1117813, (byte) 3463526, (byte) 102, (byte) 10258532, (byte) 28833592};
        // The bytes become characters under the charset given by Charsets.UTF_8; each call returns a new
        // String.
        return new String(array, Charsets.UTF_8);
    }
}
