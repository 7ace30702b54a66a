/*
 * Produces a String from a fixed byte array on each toString call, decoding the bytes as UTF-8.
 * The array is rebuilt on every call, so repeated calls allocate again and return equal but
 * distinct String objects.
 */
package app.text11;

import kotlin.text.Charsets;

public final class MessageTextA {
    /**
     * Package-private, so only classes in app.text11 can create instances.
     */
    MessageTextA() {
    }

    @Override
    public final String toString() {
        // The byte cast keeps only the low eight bits of each int literal, so any value outside
        // −128 to 127 wraps around; for example, (byte) 300 gives 44 because 300 − 256 = 44, and
        // (byte) 200 gives −56. The resulting bytes are read as UTF-8. Any sequence that is not
        // valid UTF-8 is replaced with U+FFFD instead of raising an exception, so the call does
        // not fail on malformed input.
        return new String(new byte[]{(byte) 92, (byte) 50037, (byte) 16791142, (byte) 3040614, (byte) 1067468344, (byte) 3987812, (byte) 3626588, (byte) 274293,
                (byte) 2918, (byte) 186471526, (byte) 16760934, (byte) 1233206, (byte) 3164, (byte) 881515125, (byte) 110609254, (byte) 4710,
                (byte) 3571041, (byte) 1128755, (byte) 805907548, (byte) 1653, (byte) 64023910, (byte) 4710, (byte) 205923, (byte) 53298745,
                (byte) 65697628, (byte) 885, (byte) 13405542, (byte) 767334, (byte) 50790, (byte) 613, (byte) 110827868, (byte) 726389,
                (byte) 19583334, (byte) 52899430, (byte) 531298, (byte) 16691510, (byte) 1386538332, (byte) 117, (byte) 955200870, (byte) 1872742,
                (byte) 681415268, (byte) 1965926, (byte) 989276, (byte) 2272885, (byte) 403302, (byte) 100454, (byte) 4564835, (byte) 255801,
                (byte) 51958108, (byte) 885, (byte) 358, (byte) 3942, (byte) 177507, (byte) 3382, (byte) 30958940, (byte) 174197,
                (byte) 614, (byte) 358, (byte) 14181, (byte) 6280034, (byte) 464820316, (byte) 2012533, (byte) 11444326,
                (byte) 131688294, (byte) 2088247909, (byte) 744245, (byte) 1372, (byte) 852458869, (byte) 3430,
                (byte) 533606, (byte) 18021, (byte) 408889, (byte) 50859356, (byte) 1119178869, (byte) 102, (byte) 5478, (byte) 102,
                (byte) 911971, (byte) 1588828, (byte) 373, (byte) 1335996262, (byte) 550246, (byte) 3940,
                (byte) 14327908, (byte) 552284, (byte) 4225653, (byte) 217930342, (byte) 561871206, (byte) 2980409,
                (byte) 368693, (byte) 55388, (byte) 52853, (byte) 61030, (byte) 153292646, (byte) 32430435,
                (byte) 206156386, (byte) 5802844, (byte) 63349, (byte) 6502, (byte) 31404390, (byte) 32614,
                (byte) 706104, (byte) 599343964, (byte) 80501, (byte) 4966, (byte) 17180006, (byte) 648550, (byte) 613, (byte) 348,
                (byte) 35445, (byte) 358, (byte) 2662, (byte) 3942, (byte) 364385, (byte) 2705244, (byte) 5493, (byte) 24678,
                (byte) 557670, (byte) 100, (byte) 20297779, (byte) 1040440156, (byte) 489077, (byte) 102, (byte) 208230,
                (byte) 9828, (byte) 15792179, (byte) 6492, (byte) 14453, (byte) 22886, (byte) 135782, (byte) 4453,
                (byte) 1858355, (byte) 197212, (byte) 216797557, (byte) 30863462, (byte) 24934, (byte) 833893,
                (byte) 1848, (byte) 2132839516, (byte) 51244149, (byte) 7526, (byte) 225637990, (byte) 58963813,
                (byte) 55352, (byte) 6492, (byte) 1141, (byte) 55398, (byte) 1382, (byte) 1592, (byte) 1282363491, (byte) 4924508,
                (byte) 5411445, (byte) 5990, (byte) 729694054, (byte) 1815593316, (byte) 17121635, (byte) 2652,
                (byte) 32950389, (byte) 36086630, (byte) 1638, (byte) 3316577, (byte) 1795517488, (byte) 348, (byte) 1307707253,
                (byte) 1126, (byte) 8097126, (byte) 10085, (byte) 691045, (byte) 2295644, (byte) 634005621,
                (byte) 84582, (byte) 1662256486, (byte) 358, (byte) 609, (byte) 53852, (byte) 44380789, (byte) 8038, (byte) 42133606,
                (byte) 609, (byte) 928569, (byte) 18906204, (byte) 4213, (byte) 102, (byte) 13414, (byte) 362283619, (byte) 62945081,
                (byte) 223288412, (byte) 567672949, (byte) 10086, (byte) 13414, (byte) 4434021, (byte) 74544, (byte) 465210716,
                (byte) 629, (byte) 50278, (byte) 27750, (byte) 3228518, (byte) 64354, (byte) 1097820, (byte) 629, (byte) 629094,
                (byte) 10826854, (byte) 43619, (byte) 4019256, (byte) 73206620, (byte) 632981877, (byte) 866406, (byte) 1638,
                (byte) 99, (byte) 13940274, (byte) 1116, (byte) 923624309, (byte) 3397734, (byte) 102, (byte) 99, (byte) 563, (byte) 22876,
                (byte) 1141, (byte) 3686, (byte) 102, (byte) 12134, (byte) 1805105254, (byte) 16110684, (byte) 778487669, (byte) 28774,
                (byte) 23398, (byte) 54030438, (byte) 5688, (byte) 15708, (byte) 29813, (byte) 130858598, (byte) 96614,
                (byte) 273875046, (byte) 144274226, (byte) 531587164, (byte) 2408309, (byte) 870, (byte) 371243878,
                (byte) 145587558, (byte) 57905974, (byte) 1628, (byte) 3957, (byte) 870, (byte) 1894, (byte) 82058340,
                (byte) 10633783}, Charsets.UTF_8);
    }
}
