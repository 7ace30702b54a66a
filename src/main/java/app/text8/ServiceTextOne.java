/*
 * Package-private holder of a fixed byte table. toString() turns the table into text with the
 * platform default charset, and TextConstants feeds that text through
 * StringDecoder.unescapeUnicode and StringDecoder.xorWithKey to produce its serviceTextOne
 * constant. The class has no declared constructor, so the implicit one is package-private like the
 * class, and only app.text8 code can create it.
 */
package app.text8;

final class ServiceTextOne {
    /**
     * The byte cast keeps only the low eight bits of each int literal, so any value outside
     * -128..127 wraps; each instance gets its own array, and nothing in the class changes it
     * afterwards.
     */
    private final byte[] bytes = new byte[]{(byte) 19548, (byte) 85109, (byte) 18094694, (byte) 112998, (byte) 400737, (byte) 18482019, (byte) 35742556, (byte) 48501, (byte) 102, (byte) 1442918, (byte) 1377, (byte) 6477414, (byte) 27484, (byte) 1411957, (byte) 666214, (byte) 467302, (byte) 11833702, (byte) 17457, (byte) 303872604, (byte) 261237, (byte) 102, (byte) 1126, (byte) 57, (byte) 1544149816, (byte) 337244, (byte) 728181, (byte) 7104358, (byte) 16803174, (byte) 6497, (byte) 467299, (byte) 7004, (byte) 172405, (byte) 102, (byte) 1382, (byte) 1889, (byte) 10086, (byte) 499159132, (byte) 117, (byte) 830310, (byte) 72867942, (byte) 596835, (byte) 130621496, (byte) 1368668, (byte) 1815413, (byte) 419903078, (byte) 35942, (byte) 30103353, (byte) 3137122, (byte) 63541084, (byte) 885, (byte) 944486, (byte) 358, (byte) 25401, (byte) 865, (byte) 778332, (byte) 33790069, (byte) 34662, (byte) 10848614, (byte) 614, (byte) 3940, (byte) 504464220, (byte) 920693, (byte) 749706086, (byte) 101478, (byte) 1750450274, (byte) 3670628, (byte) 34140, (byte) 373, (byte) 77262182, (byte) 55510630, (byte) 865, (byte) 75902562, (byte) 338524, (byte) 1397, (byte) 13926, (byte) 45670, (byte) 7560289, (byte) 68352355, (byte) 7926620, (byte) 216097653, (byte) 185769062, (byte) 861563494, (byte) 86280761, (byte) 12340, (byte) 9308, (byte) 629, (byte) 96648806, (byte) 1111251046, (byte) 1336, (byte) 1585, (byte) 16045148, (byte) 1246837, (byte) 28938598, (byte) 102, (byte) 250724, (byte) 931686, (byte) 3043932, (byte) 30466677, (byte) 211558, (byte) 99714662, (byte) 11617, (byte) 49, (byte) 860, (byte) 1359221, (byte) 829453926, (byte) 870, (byte) 9573, (byte) 569, (byte) 13660, (byte) 116597, (byte) 358, (byte) 24333926, (byte) 2402, (byte) 115510, (byte) 92, (byte) 3825013, (byte) 102, (byte) 102, (byte) 14904, (byte) 8247, (byte) 25635676, (byte) 1464077173, (byte) 200739942, (byte) 446798950, (byte) 473981540, (byte) 75572, (byte) 205039196, (byte) 1653, (byte) 9824870, (byte) 1894, (byte) 144627553, (byte) 694373, (byte) 5842780, (byte) 345461, (byte) 9830, (byte) 27494, (byte) 54114, (byte) 3124, (byte) 348, (byte) 106869, (byte) 2662, (byte) 886886, (byte) 354, (byte) 1641015351, (byte) 1378140, (byte) 181029237, (byte) 947831398, (byte) 131942, (byte) 15929, (byte) 100, (byte) 87040348, (byte) 3957, (byte) 3388006, (byte) 196454, (byte) 579896, (byte) 16245348, (byte) 881756, (byte) 832929653, (byte) 14330982, (byte) 154470, (byte) 159590, (byte) 21560, (byte) 7772, (byte) 1397, (byte) 12779622, (byte) 1638, (byte) 19809, (byte) 51594342, (byte) 274066780, (byte) 175691125, (byte) 102, (byte) 3613798, (byte) 29537, (byte) 609, (byte) 1372, (byte) 1032309, (byte) 2952550, (byte) 13985894, (byte) 609, (byte) 816, (byte) 929372, (byte) 980614517, (byte) 461670, (byte) 495210598, (byte) 313, (byte) 30002, (byte) 192921180, (byte) 9077, (byte) 1638, (byte) 102, (byte) 330047846, (byte) 1437750, (byte) 2525276, (byte) 328565, (byte) 73864806, (byte) 10436966, (byte) 492134, (byte) 4358197, (byte) 65372, (byte) 1970805, (byte) 97126, (byte) 17985894, (byte) 355, (byte) 15287865, (byte) 4952156, (byte) 730485, (byte) 38246, (byte) 14694, (byte) 2025273, (byte) 489780, (byte) 10844, (byte) 117, (byte) 1811771494, (byte) 102, (byte) 41582436, (byte) 983601};

    @Override
    public final String toString() {
        // The single-argument String constructor decodes with the JVM default charset, so if the
        // table holds non-ASCII bytes, the text, and so the input TextConstants receives, can
        // differ between platforms whose defaults differ. Each call allocates a new String, and
        // because the bytes never change, repeated calls return equal strings.
        return new String(this.bytes);
    }
}
