package app.core3;

/**
 * Produces its text from the byte table below, building a new array and String on each call.
 */
public final class StringLiteralThree {

    /**
     * The constructor is package-private, so code outside app.core3 cannot instantiate the class
     * even though the class is public.
     */
    StringLiteralThree() {}

    @Override
    public final String toString() {
        // Every literal passes through a (byte) cast, which drops all but its low 8 bits. Values
        // landing in 128 to 255 wrap to negative: (byte) 200 stores -56. Changing any literal by a
        // multiple of 256 leaves the result unchanged, while any other change alters the decoded
        // text.
        byte[] array = {
                (byte) 4188, (byte) 117, (byte) 119831654, (byte) 14182, (byte) 76646, (byte) 15207524, (byte) 26185308,
                (byte) 117, (byte) 116838, (byte) 8038, (byte) 123233, (byte) 1994854, (byte) 43735644, (byte) 629,
                (byte) 292966, (byte) 119142, (byte) 882785, (byte) 1017650, (byte) 147292, (byte) 1599958901, (byte) 82790,
                (byte) 57352806, (byte) 140369465, (byte) 1749048, (byte) 204876636, (byte) 28789, (byte) 10982758,
                (byte) 150118, (byte) 64097, (byte) 40432946, (byte) 29276, (byte) 16182133, (byte) 4089702, (byte) 358,
                (byte) 10593, (byte) 766309, (byte) 604, (byte) 117, (byte) 104361574, (byte) 42595686, (byte) 191683129,
                (byte) 2506292, (byte) 1770332, (byte) 373, (byte) 302950, (byte) 8155494, (byte) 569, (byte) 380981,
                (byte) 127836, (byte) 214937205, (byte) 8038, (byte) 2890342, (byte) 5433, (byte) 1293921, (byte) 348,
                (byte) 7038581, (byte) 11733606, (byte) 42875238, (byte) 187233, (byte) 453476, (byte) 843100, (byte) 192629,
                (byte) 3422310, (byte) 3686, (byte) 1378, (byte) 35593017, (byte) 36416860, (byte) 975658101, (byte) 3429222,
                (byte) 102, (byte) 1122145, (byte) 27752291, (byte) 1628, (byte) 490357, (byte) 219145574, (byte) 36432742,
                (byte) 11622, (byte) 14178, (byte) 15196, (byte) 1653, (byte) 19598950, (byte) 317132646, (byte) 970303545,
                (byte) 284212, (byte) 43868, (byte) 1909, (byte) 20326, (byte) 4710, (byte) 2104, (byte) 305, (byte) 8796,
                (byte) 629, (byte) 102, (byte) 124006, (byte) 546065508, (byte) 23137, (byte) 2552412, (byte) 117, (byte) 8147814,
                (byte) 1126, (byte) 829848161, (byte) 31800, (byte) 236380, (byte) 10101, (byte) 84838, (byte) 14458470,
                (byte) 85858, (byte) 7316276, (byte) 32348, (byte) 1866357, (byte) 448242790, (byte) 1894, (byte) 205420386,
                (byte) 566, (byte) 70840668, (byte) 4981, (byte) 8038, (byte) 22630, (byte) 2055480, (byte) 1924150,
                (byte) 5980, (byte) 22957173, (byte) 508006, (byte) 16230, (byte) 94155620, (byte) 742453, (byte) 92,
                (byte) 785781, (byte) 26982, (byte) 125542, (byte) 8806, (byte) 54, (byte) 92, (byte) 29557, (byte) 733960806,
                (byte) 102, (byte) 19200354, (byte) 25800294, (byte) 528732, (byte) 63349, (byte) 870, (byte) 102,
                (byte) 1378, (byte) 65365559, (byte) 3791708, (byte) 867201653, (byte) 4966, (byte) 614, (byte) 123236153,
                (byte) 590946, (byte) 92, (byte) 281584501, (byte) 74342, (byte) 605798, (byte) 10808, (byte) 4023606,
                (byte) 92, (byte) 78961781, (byte) 269926, (byte) 171622, (byte) 15730017, (byte) 98, (byte) 272620892,
                (byte) 1981045, (byte) 358, (byte) 358, (byte) 8289, (byte) 45112, (byte) 32348, (byte) 81525, (byte) 7014,
                (byte) 15974, (byte) 97, (byte) 34978661, (byte) 860, (byte) 2933, (byte) 30054, (byte) 22477670,
                (byte) 1542408550, (byte) 563, (byte) 109576796, (byte) 117, (byte) 44807014, (byte) 5734, (byte) 44432441,
                (byte) 57, (byte) 7260, (byte) 13064309, (byte) 12646, (byte) 75504998, (byte) 7265, (byte) 1896318308,
                (byte) 29725532, (byte) 197728885, (byte) 27238, (byte) 165827174, (byte) 519782, (byte) 1980424243,
                (byte) 170332, (byte) 15477, (byte) 730982, (byte) 102, (byte) 171833, (byte) 44857, (byte) 1884, (byte) 103080565,
                (byte) 212070, (byte) 1828198, (byte) 5516089, (byte) 15809638, (byte) 1116, (byte) 1397, (byte) 34789222,
                (byte) 421990, (byte) 56, (byte) 3632
        };
        // The bytes are read with the charset given as the second argument, so the table and that
        // charset must agree. A byte sequence the charset cannot map becomes a replacement
        // character rather than throwing.
        return new String(array, kotlin.text.Charsets.UTF_8);
    }
}
