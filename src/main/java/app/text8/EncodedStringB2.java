/*
 * Produces a fixed string from a literal byte array built fresh in each toString call. No state is
 * kept between calls, and the text depends on every entry and its order.
 */
package app.text8;

/**
 * Package-private, with toString as its only member, so each instance returns the same text.
 */
final class EncodedStringB2{@Override
    public final String toString() {
        // k0 to k9 are narrowed int literals. A cast to byte keeps only the low 8 bits, so a large
        // literal and a small one can give the same byte.
        byte k0 = (byte) 1126;
        byte k1 = (byte) 3174;
        byte k2 = (byte) 313;
        byte k3 = (byte) 629;
        byte k4 = (byte) 92;
        byte k5 = (byte) 102;
        byte k6 = (byte) 860;
        byte k7 = (byte) 614;
        byte k8 = (byte) 99;
        // Like the other locals, k9 exists only to be reused at several positions in the array
        // below. Changing one of these locals changes every position that uses it.
        byte k9 = (byte) 33638;
        // Built with new String(byte[]) and no charset, so decoding follows the JVM's default
        // charset. Editing, inserting or removing one entry shifts or changes the decoded
        // characters from that point on.
        return new String(
                new byte[]{(byte) 15452,
                        (byte) 245252981, (byte) 57702,
                        (byte) 14913894, (byte) 824, (byte) 939391799, (byte) 793436,
                        (byte) 784941173, k0, (byte) 700006,
                        (byte) 3686, (byte) 3120, (byte) 939734108,
                        (byte) 23925, (byte) 42252390, (byte) 100966,
                        (byte) 21537122, (byte) 45093936,
                        (byte) 6236, (byte) 117877, (byte) 74342, k1, (byte) 194915,
                        (byte) 133474, k4, (byte) 110197, (byte) 908085094, (byte) 5968486,
                        (byte) 114278, k2, (byte) 11356,
                        k3, (byte) 870,
                        (byte) 24767590, (byte) 2106726,
                        (byte) 1894, (byte) 1480796, (byte) 9569909,
                        (byte) 118118, k5,
                        (byte) 15494243, k2,
                        (byte) 89685596, k3, (byte) 66518374,
                        k5, (byte) 56, (byte) 355, k6,
                        (byte) 63718005, (byte) 129126,
                        (byte) 142694, (byte) 309459044, (byte) 354, (byte) 681725020,
                        (byte) 101519477, (byte) 15032166,
                        (byte) 204370022, (byte) 64972390, (byte) 1378, k6,
                        (byte) 12560501, (byte) 7782, k7,
                        (byte) 869, (byte) 313394,
                        (byte) 12124, (byte) 386738037,
                        (byte) 22027366, (byte) 22152550,
                        (byte) 52326, k8, (byte) 3932, (byte) 58699125, (byte) 2662,
                        (byte) 3245670, (byte) 10085, (byte) 2964580, (byte) 198236,
                        (byte) 37493, (byte) 7179878,
                        (byte) 12107110, (byte) 48740, (byte) 12849, (byte) 1425500,
                        (byte) 373, (byte) 23910, k9, (byte) 10809,
                        (byte) 18371893, (byte) 33063772, (byte) 917249141, (byte) 52879206,
                        (byte) 946790, (byte) 381540,
                        (byte) 7772724, (byte) 10588, (byte) 14197, (byte) 2949990, (byte) 503142,
                        (byte) 40288614, k7, (byte) 1003100,
                        (byte) 4460661, (byte) 34801510,
                        (byte) 1005414, (byte) 2145,
                        (byte) 4451, (byte) 694876, (byte) 12661,
                        (byte) 576870, (byte) 477671270,
                        (byte) 10143590, (byte) 738606386, (byte) 2652,
                        (byte) 7285, (byte) 1577830, (byte) 230246, (byte) 8804,
                        (byte) 94732592, (byte) 348, (byte) 182131317, k9,
                        (byte) 1638, k8, (byte) 48950,
                        (byte) 7739228, (byte) 1653,
                        k7, (byte) 1731774822, (byte) 613, (byte) 285467442, k4, (byte) 1639417461,
                        k7, (byte) 1382, k0, (byte) 862009, (byte) 604, (byte) 199724661, (byte) 24678,
                        k1, (byte) 23214178, (byte) 609,
                        (byte) 992509532, (byte) 298357, (byte) 25702, (byte) 14950, k8,
                        (byte) 7060792, (byte) 279132,
                        (byte) 92533, (byte) 39981414, (byte) 622438, (byte) 123236, (byte) 4417588,
                        (byte) 15964, (byte) 11695477,
                        (byte) 31834214, (byte) 704102, (byte) 113762,
                        (byte) 876473441, (byte) 1134881116,
                        (byte) 3279221, (byte) 129638,
                        (byte) 16742, (byte) 9825, (byte) 57958});
    }

}
