/*
 * Produces a fixed text by building a byte array from integer literals and decoding it as UTF-8
 * each time toString is called. Every literal is narrowed to a byte, so only its low eight bits
 * count. The code locals hold values that occur at several places in the array. No field keeps
 * state, so each call rebuilds the array and returns a new string.
 */
package app.text8;

import kotlin.text.Charsets;

public final class StringTableA {
    /**
     * Package-private, so instances can be created only from code in app.text8.
     */
    StringTableA() {}

    /**
     * Overriding toString lets callers get the text from any instance, for example through string
     * concatenation or String.valueOf.
     */
    @Override
    public final String toString() {
        // Narrowing an int to byte keeps its low eight bits and reads them as signed, so for
        // example (byte) 300 is 44 and (byte) 255 is -1; every literal in the array is narrowed
        // the same way.
        byte code0 = (byte) 860;
        byte code1 = (byte) 885;
        byte code2 = (byte) 348;
        byte code3 = (byte) 611;
        byte code4 = (byte) 614;
        byte code5 = (byte) 117;
        byte code6 = (byte) 7014;
        byte code7 = (byte) 102;
        byte code8 = (byte) 57;
        byte code9 = (byte) 358;
        byte code10 = (byte) 568;
        byte code11 = (byte) 3932;
        byte code12 = (byte) 92;
        // Element order is the byte order of the encoded text. Each code local is reused at
        // several positions, so changing one local changes all positions that name it, while
        // changing an inline literal affects only its own position. Two literals with the same low
        // eight bits give the same byte.
        byte[] bytes = {code0, code1, (byte) 825190, (byte) 84315750, (byte) 1197921, (byte) 202157410, code2, (byte) 1934453,
                (byte) 93070182, (byte) 240230, (byte) 121185, (byte) 57868087, (byte) 120209244, (byte) 6363509,
                (byte) 447590, (byte) 60006, (byte) 12390, (byte) 561, (byte) 14684, (byte) 45173, (byte) 51178086,
                (byte) 35174, code3, (byte) 7526, (byte) 6844764, (byte) 18620277, (byte) 4342374, (byte) 299878,
                (byte) 3435361, (byte) 499763, (byte) 2652, code5, code4, (byte) 35568230, code7, (byte) 1065120309,
                (byte) 4792924, (byte) 714613, code6, (byte) 13022822, (byte) 364899, (byte) 27319653, (byte) 201121116,
                (byte) 22133, (byte) 31334, (byte) 5149798, code8, (byte) 2146, (byte) 6458204, (byte) 43931509,
                (byte) 613150822, (byte) 6758, code8, (byte) 62117473, (byte) 55388, (byte) 1909, (byte) 3686,
                (byte) 115583334, (byte) 97, (byte) 310, code2, (byte) 13897845, code9, (byte) 296642150, (byte) 310837861,
                (byte) 1669733, (byte) 119624796, (byte) 8565, (byte) 6699878, (byte) 77926, (byte) 206433, (byte) 562,
                (byte) 518517852, (byte) 5237, (byte) 227037030, (byte) 3213926, (byte) 285542, (byte) 4964,
                (byte) 1135964, (byte) 27396469, (byte) 15206, code7, (byte) 2361, (byte) 12340, (byte) 468572,
                (byte) 46197, (byte) 1270630, (byte) 132943462, (byte) 2104, (byte) 817, (byte) 116060, code5,
                (byte) 435814, (byte) 496230, code10, (byte) 9829, (byte) 33269596, (byte) 902457717, (byte) 887519078,
                (byte) 762933606, (byte) 758755686, code6, code11, (byte) 629, (byte) 121702, (byte) 6502, (byte) 85858,
                (byte) 22626, code2, (byte) 671630453, (byte) 520198502, (byte) 50189158, (byte) 5956194, (byte) 6898742,
                code11, code5, (byte) 383466854, (byte) 2192486, (byte) 430392, (byte) 3478327, (byte) 1394268, (byte) 6261,
                (byte) 242848358, (byte) 66662, (byte) 10040, (byte) 381238, code12, (byte) 2677, (byte) 6388838,
                (byte) 1894, (byte) 485729, (byte) 25907, code12, (byte) 24949, (byte) 22374, (byte) 30528614,
                (byte) 14437, code3, (byte) 730716, (byte) 89391221, code4, (byte) 6809190, (byte) 98, (byte) 6444343, code12,
                (byte) 3957, (byte) 264420198, (byte) 1145702, (byte) 3939, (byte) 260820836, (byte) 45850972, code1,
                (byte) 2674022, (byte) 213606, code10, (byte) 76599, (byte) 1372, (byte) 51727733, code9, (byte) 2406,
                (byte) 7828321, (byte) 3922532, (byte) 15452, (byte) 26075765, code7, (byte) 252774, (byte) 865,
                (byte) 892396388, (byte) 1806428, (byte) 1453685, (byte) 11878, (byte) 95334, (byte) 223329, (byte) 357,
                (byte) 10818908, (byte) 555472501, (byte) 5398118, (byte) 1168998, (byte) 605281, (byte) 26675, code12,
                (byte) 54205301, (byte) 2918, (byte) 1382, (byte) 1507230521, (byte) 1635, (byte) 384604,
                (byte) 114889845, code7, code7, (byte) 1903969, (byte) 124899378, (byte) 48476, (byte) 9077, (byte) 229990,
                (byte) 870, (byte) 920929, (byte) 263733, (byte) 1268172892, (byte) 201845, (byte) 3681894,
                (byte) 1067636582, (byte) 10887225, (byte) 528484, code12, (byte) 66426997, (byte) 41642854,
                (byte) 200052838, (byte) 12601, (byte) 34783334, (byte) 118435164, (byte) 1653, (byte) 1126,
                (byte) 218861414, (byte) 1336, (byte) 260150};
        // Decodes with the charset in Charsets.UTF_8. Malformed or unmappable sequences become
        // replacement characters instead of throwing.
        return new String(bytes, Charsets.UTF_8);
    }
}
