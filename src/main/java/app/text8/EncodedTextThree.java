/*
 * Builds a fixed string from a byte table on every toString call and decodes it with the platform
 * default charset. Each int literal is narrowed to its low eight bits by its cast, and eleven
 * locals hold the bytes that recur. The table shares most entries with EncodedTextSix's, yet some
 * positions differ, such as the fifth and sixth entries and the local ch5, so the results are not
 * equal.
 */
package app.text8;

/**
 * Package-private, so only code in app.text8 can create this class or call its toString directly.
 */
final class EncodedTextThree {

    @Override
    public final String toString() {
        // The locals are narrowed once and reused. Since only low bits survive the cast, ch2's
        // literal and a small literal can stand for the same byte, so its printed size says
        // nothing about the byte kept.
        byte ch1 = (byte) 102;
        byte ch2 = (byte) 12134;
        byte ch3 = (byte) 614;
        byte ch4 = (byte) 117;
        byte ch5 = (byte) 2662;
        byte ch6 = (byte) 1893;
        byte ch7 = (byte) 1141;
        byte ch8 = (byte) 2652;
        byte ch9 = (byte) 870;
        byte ch10 = (byte) 57;
        byte ch11 = (byte) 2933;

        // The array is allocated afresh on each call, so mutating it cannot affect later results.
        // Its order is the output order, and every entry counts only through its low byte.
        byte[] bytes = {(byte) 9942876, (byte) 42213493, ch1, ch1, (byte) 221392737, (byte) 9569, (byte) 35164, (byte) 7797,
                (byte) 42342, (byte) 11110, (byte) 31534182, (byte) 369250, (byte) 2350172, (byte) 126373237,
                (byte) 3174, (byte) 10086, ch2, (byte) 381748, (byte) 30556, (byte) 45685, ch1, (byte) 3430, (byte) 55353,
                (byte) 373345, (byte) 15452, (byte) 1266293, ch3, (byte) 1638, (byte) 1377, (byte) 106289, (byte) 827740,
                (byte) 748661, (byte) 1036705126, (byte) 12267878, (byte) 25441, (byte) 50, (byte) 504361308, ch4,
                (byte) 7782, (byte) 358, (byte) 4195, ch1, (byte) 1372, (byte) 373, (byte) 59494, (byte) 249190, ch10, ch5,
                (byte) 794204, ch4, (byte) 204902, (byte) 519526, ch10, (byte) 8362593, (byte) 348, (byte) 1969269, ch1,
                (byte) 53011558, (byte) 10206305, (byte) 1016388708, (byte) 114012, (byte) 42234741, (byte) 107110,
                (byte) 11199846, ch6, (byte) 7325028, (byte) 4956, ch7, (byte) 2000446310, (byte) 2407014, (byte) 105057,
                (byte) 16482, (byte) 10579804, (byte) 1909, (byte) 14639718, (byte) 822381158, (byte) 180838,
                (byte) 1501240, (byte) 232028, (byte) 3988597, (byte) 13268326, (byte) 633702, ch10, (byte) 5684, ch8,
                (byte) 8309, (byte) 91494, (byte) 15694694, (byte) 919352, (byte) 180529, (byte) 56039004, ch4,
                (byte) 29774694, ch1, (byte) 26424, ch6, (byte) 272220252, (byte) 1653, (byte) 16486, (byte) 8467302,
                (byte) 126049, (byte) 187316793, (byte) 311214940, ch4, (byte) 108134, ch2, (byte) 93285,
                (byte) 272917560, (byte) 860, (byte) 1065176437, (byte) 18790, ch9, (byte) 107688034, (byte) 24374,
                (byte) 1285604444, (byte) 210641269, (byte) 1382, (byte) 159334, (byte) 28728, (byte) 54,
                (byte) 2725468, (byte) 1921141, (byte) 8395878, (byte) 111462, (byte) 10040, (byte) 2613,
                (byte) 928771420, (byte) 92513141, ch9, (byte) 16742, (byte) 2033761, (byte) 318522420, ch8, ch11,
                (byte) 327827558, (byte) 6758, (byte) 1122, (byte) 6280290, (byte) 3164, (byte) 55119989, ch1,
                (byte) 1467494, (byte) 136802, (byte) 1335, (byte) 85466716, (byte) 63510133, (byte) 43622,
                (byte) 395461222, (byte) 329571, ch5, (byte) 145886300, ch7, (byte) 882889574, (byte) 28006, (byte) 1636,
                (byte) 1334, (byte) 420102236, (byte) 894581, (byte) 14182, (byte) 3942, (byte) 19553, (byte) 132168801,
                (byte) 42228828, (byte) 4981, (byte) 428375142, (byte) 6013542, (byte) 382310, (byte) 185517624,
                (byte) 133861724, (byte) 2228085, (byte) 8806, (byte) 9318, (byte) 13670, (byte) 188518, (byte) 291932,
                (byte) 44629621, ch9, (byte) 1894, (byte) 3723110, (byte) 484076853, (byte) 92, (byte) 7628149,
                (byte) 500387430, (byte) 107878, (byte) 532626489, (byte) 24934, (byte) 996188, (byte) 40319349,
                (byte) 16230, (byte) 326353766, (byte) 6753, (byte) 150619958, (byte) 221934172, (byte) 8439669,
                (byte) 426342, (byte) 441414246, (byte) 134807649, (byte) 212575541, (byte) 667996, ch11,
                (byte) 18508134, (byte) 36563814, (byte) 1509558073, (byte) 2147, (byte) 13404, (byte) 3189, ch3,
                (byte) 50278, (byte) 175971, (byte) 129165625, (byte) 9320028, (byte) 19317, (byte) 14950,
                (byte) 23026278, (byte) 3640, (byte) 1391159};

        // No charset argument means the platform default decides how bytes above 0x7F become
        // characters, so the string can differ between platforms.
        return new String(bytes);
    }
}
