package app.cache3;

public final class ConstantStrings {
    /**
     * Package-private constructor, so only classes in this package create instances.
     */
    ConstantStrings() {
    }

    /**
     * Builds a fresh array and string on every call; nothing is cached.
     */
    @Override
    public final String toString() {
        // Builds the text from the stored byte values.
        byte[] bytes = {(byte) 34752348, (byte) 206453, (byte) 260966, (byte) 102, (byte) 68928825, (byte) 1351481, (byte) 1008401500, (byte) 50805, (byte) 50713702, (byte) 1894, (byte) 612, (byte) 1909662001, (byte) 239408732, (byte) 957080693, (byte) 102, (byte) 59144038, (byte) 825, (byte) 256044084, (byte) 208988, (byte) 113438581, (byte) 211873126, (byte) 25958, (byte) 8515685, (byte) 88064817, (byte) 1657156444, (byte) 14453, (byte) 89188966, (byte) 7014, (byte) 612, (byte) 399400752, (byte) 2106572892, (byte) 9238901, (byte) 224700006, (byte) 28774, (byte) 1982563, (byte) 308, (byte) 604, (byte) 2934389, (byte) 118381926, (byte) 3085670, (byte) 56166, (byte) 50, (byte) 10588, (byte) 1961079157, (byte) 53606, (byte) 16619366, (byte) 1637, (byte) 2662, (byte) 52828, (byte) 87117173, (byte) 1713448806, (byte) 64754022, (byte) 28262, (byte) 484406, (byte) 369756, (byte) 4725, (byte) 336151142, (byte) 50771046, (byte) 184515940, (byte) 33237296, (byte) 1202780, (byte) 1116105845, (byte) 222822, (byte) 14369638, (byte) 9315, (byte) 811314, (byte) 2652, (byte) 373, (byte) 21094, (byte) 3430, (byte) 1892, (byte) 1800193076, (byte) 44124, (byte) 1835125, (byte) 10598, (byte) 1323443302, (byte) 262203747, (byte) 8114276, (byte) 92, (byte) 4932213, (byte) 16299878, (byte) 1652582, (byte) 23519077, (byte) 7060790, (byte) 3420, (byte) 1909, (byte) 102, (byte) 17432166, (byte) 28143974, (byte) 1018418, (byte) 243874396, (byte) 3957, (byte) 1898552678, (byte) 186905958, (byte) 59494, (byte) 54373, (byte) 3676, (byte) 373, (byte) 9755494, (byte) 4454, (byte) 46947, (byte) 21348, (byte) 6025052, (byte) 12554613, (byte) 13239654, (byte) 6581094, (byte) 14231140, (byte) 2867, (byte) 2396, (byte) 469365, (byte) 4715110, (byte) 3208038, (byte) 1124, (byte) 7224, (byte) 23644, (byte) 884597, (byte) 84159846, (byte) 3346022, (byte) 5324390, (byte) 78369841, (byte) 1418844, (byte) 1653, (byte) 13670, (byte) 3942, (byte) 39693926, (byte) 32824, (byte) 348, (byte) 292949109, (byte) 102, (byte) 102, (byte) 3940, (byte) 7787825, (byte) 7563612, (byte) 6005, (byte) 3783782, (byte) 14694, (byte) 611, (byte) 1529652, (byte) 2193244, (byte) 117, (byte) 358, (byte) 2662, (byte) 27545700, (byte) 12388, (byte) 2983516, (byte) 117, (byte) 102, (byte) 1068157798, (byte) 716390, (byte) 6965817, (byte) 391260, (byte) 388676469, (byte) 102, (byte) 2057318, (byte) 20837, (byte) 165132087, (byte) 348, (byte) 104565, (byte) 299184230, (byte) 102, (byte) 199736, (byte) 12134, (byte) 4838236, (byte) 629, (byte) 12356454, (byte) 102, (byte) 23383097, (byte) 660065, (byte) 6236, (byte) 85594741, (byte) 2918, (byte) 614, (byte) 906852, (byte) 1591, (byte) 31197532, (byte) 64725621, (byte) 67686, (byte) 79930982, (byte) 1592, (byte) 16721721, (byte) 3932, (byte) 1653, (byte) 386444646, (byte) 22771302, (byte) 51535717, (byte) 3124};
        // Byte sequences that are not valid UTF-8 become U+FFFD replacement characters here
        // instead of raising an error.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
