/*
 * Holds one fixed text as an array of narrowed integer literals and rebuilds it on each toString
 * call. Nothing is cached, so every call allocates a new array and a new String. The class is
 * package-private and declares no constructor, so only code in app.text8 can create an instance.
 */
package app.text8;

// the text is built from the low byte of each value below
final class ByteLiteralA {
    @Override
    public final String toString() {
        // The cast is a narrowing conversion that keeps the low eight bits in two's complement: a
        // literal of 300 becomes 44 (300 − 256), 556 also becomes 44, and 200 becomes −56. Many
        // different literals therefore give the same byte, and their higher bits play no part in
        // the result. The number of entries, not their size, fixes how many bytes reach the String
        // constructor.
        final byte[] a = {(byte) 20060, (byte) 373, (byte) 277105510, (byte) 393622630, (byte) 1121,
                (byte) 38200, (byte) 860, (byte) 72053, (byte) 358, (byte) 11823206, (byte) 166753,
                (byte) 568, (byte) 33283164, (byte) 117, (byte) 1382, (byte) 87398, (byte) 64926561,
                (byte) 3833140, (byte) 348, (byte) 9110133, (byte) 8544614, (byte) 419174, (byte) 19234617,
                (byte) 56, (byte) 238172, (byte) 129363317, (byte) 4966, (byte) 1975465062, (byte) 674380129,
                (byte) 8038197, (byte) 4628060, (byte) 3389813, (byte) 120250214, (byte) 1126, (byte) 870,
                (byte) 501648178, (byte) 326748, (byte) 629, (byte) 74598, (byte) 461158, (byte) 2361,
                (byte) 142179, (byte) 860, (byte) 204149, (byte) 37969510, (byte) 11595366, (byte) 30634339,
                (byte) 974136377, (byte) 92, (byte) 8309, (byte) 32358, (byte) 49237350, (byte) 1376637241,
                (byte) 16534881, (byte) 1116, (byte) 1935221, (byte) 10086502, (byte) 15974, (byte) 865,
                (byte) 93746787, (byte) 39516, (byte) 142197, (byte) 102, (byte) 18278, (byte) 24926053,
                (byte) 4415288, (byte) 12124, (byte) 12447349, (byte) 1632990566, (byte) 587864166,
                (byte) 6382945, (byte) 869, (byte) 5831772, (byte) 732533, (byte) 8282214, (byte) 2406,
                (byte) 21089, (byte) 125506097, (byte) 632870748, (byte) 290677, (byte) 1919066982,
                (byte) 2813286, (byte) 20688697, (byte) 20596788, (byte) 10588, (byte) 107093621,
                (byte) 87398, (byte) 39175782, (byte) 32192056, (byte) 1329, (byte) 4184924, (byte) 885,
                (byte) 131454054, (byte) 2479718, (byte) 15925048, (byte) 121913, (byte) 7023452, (byte) 629,
                (byte) 582226534, (byte) 21210214, (byte) 993415777, (byte) 358, (byte) 110684, (byte) 14197,
                (byte) 4454, (byte) 1936972646, (byte) 118834530, (byte) 167575604, (byte) 1590620,
                (byte) 1653, (byte) 1382, (byte) 90601574, (byte) 193532770, (byte) 413494, (byte) 18201692,
                (byte) 72860533, (byte) 361029990, (byte) 451686, (byte) 2360, (byte) 39991,
                (byte) 769305948, (byte) 347193973, (byte) 102, (byte) 27070822, (byte) 115577188,
                (byte) 2871, (byte) 79355740, (byte) 813173, (byte) 24166, (byte) 1611098470,
                (byte) 494945, (byte) 12649520, (byte) 6166876, (byte) 1653, (byte) 117249638,
                (byte) 1304166, (byte) 292962, (byte) 308, (byte) 604, (byte) 6755957, (byte) 102,
                (byte) 195942, (byte) 104546, (byte) 30333751, (byte) 92, (byte) 5229941, (byte) 102,
                (byte) 1382, (byte) 1018425, (byte) 3683, (byte) 846691420, (byte) 2933, (byte) 495462,
                (byte) 251750, (byte) 13112, (byte) 17251, (byte) 14940, (byte) 4409717, (byte) 14085222,
                (byte) 11878, (byte) 44897, (byte) 1121, (byte) 6236, (byte) 109941, (byte) 1958703462,
                (byte) 44134, (byte) 1072742, (byte) 102, (byte) 462431068, (byte) 89461, (byte) 4131430,
                (byte) 4966, (byte) 923494, (byte) 1975139, (byte) 644188, (byte) 117, (byte) 2406,
                (byte) 105450854, (byte) 1287442785, (byte) 10290, (byte) 348, (byte) 208581237,
                (byte) 316774, (byte) 73118310, (byte) 82019, (byte) 457257273, (byte) 95331676,
                (byte) 373, (byte) 10323814, (byte) 1126, (byte) 3430, (byte) 564, (byte) 85342300,
                (byte) 262005, (byte) 508728678, (byte) 59238, (byte) 97, (byte) 734770229, (byte) 8730460,
                (byte) 373, (byte) 69693030, (byte) 46950, (byte) 2377273, (byte) 820, (byte) 1779488348,
                (byte) 54389, (byte) 870714470, (byte) 17766, (byte) 99, (byte) 313, (byte) 604, (byte) 117,
                (byte) 6841702, (byte) 5478, (byte) 65848, (byte) 195686};
        // The one-argument String constructor decodes with the platform default charset, whereas
        // several sibling classes pass UTF-8 explicitly. On an ASCII-compatible default, bytes 0
        // to 127 give the same characters either way, but negative bytes can decode to different
        // characters depending on the platform.
        return new String(a);
    }
}
