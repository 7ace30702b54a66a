/*
 * Produces a fixed string by building a literal byte array inside toString on each call, with no
 * cached result or other state. Every entry and its position contribute to the text.
 */
package app.text8;

/**
 * Package-private, with no fields and no declared constructor, so it can be created only within
 * app.text8 through the implicit default constructor.
 */
final class EncodedStringE2 {

    /**
     * Recomputes the string on every call, so callers that need it repeatedly pay for a new array
     * and a new decode each time.
     */
    @Override
    public final String toString() {
        // k0 to k7 are int literals cast to byte, which keeps only the low 8 bits of each. They
        // let a byte value be repeated at several array positions without repeating the literal.
        byte k0 = (byte) 92;
        byte k1 = (byte) 870;
        byte k2 = (byte) 7014;
        byte k3 = (byte) 355;
        byte k4 = (byte) 614;
        byte k5 = (byte) 102;
        byte k6 = (byte) 348;
        byte k7 = (byte) 117;
        // The String(byte[]) constructor has no charset argument, so the JVM's default charset
        // turns these bytes into characters. Entries are inline literals mixed with the locals
        // above, and the order of the array is the order of the output bytes.
        return new String(
                new byte[]{(byte) 3932, (byte) 67003765, (byte) 15206,
                        (byte) 5015910, (byte) 110263352, (byte) 567,
                        k0, (byte) 7541,
                        (byte) 1493606, k1, (byte) 1004134,
                        (byte) 5168, (byte) 8540, (byte) 3445, k2,
                        (byte) 121958, (byte) 759394, (byte) 4400,
                        (byte) 7396956, (byte) 12917,
                        (byte) 67430, (byte) 341606,
                        (byte) 520291, (byte) 98,
                        (byte) 1637980, (byte) 37764981,
                        (byte) 16545894, (byte) 30566, (byte) 82022502,
                        (byte) 243257, (byte) 995164, (byte) 16598645, k2,
                        (byte) 378726, (byte) 194406,
                        (byte) 244029798, (byte) 4579676,
                        (byte) 7029, (byte) 1382, (byte) 7049830,
                        k3, (byte) 1337, (byte) 1804636,
                        (byte) 196725, (byte) 17254, (byte) 4104038,
                        (byte) 23096, k3, (byte) 2083288668,
                        (byte) 1653877, (byte) 180114022, k1,
                        (byte) 99, (byte) 4175157,
                        (byte) 98993756, (byte) 119669,
                        (byte) 3686, k4, (byte) 1899273318,
                        (byte) 3682, (byte) 63324, (byte) 1909877,
                        (byte) 12964454, k5, (byte) 13414,
                        (byte) 6502, (byte) 4444, (byte) 43381, (byte) 362598,
                        (byte) 31028070, (byte) 357,
                        (byte) 89442, (byte) 133724,
                        (byte) 3189, (byte) 25958, (byte) 18022, (byte) 47718,
                        (byte) 102198, (byte) 5542236, (byte) 1675637, (byte) 8038,
                        (byte) 2918, (byte) 127588, (byte) 55, k6, k7,
                        (byte) 40550, (byte) 490225766, (byte) 514350435,
                        (byte) 223646006, (byte) 12892, (byte) 158837, k5,
                        (byte) 214781798, (byte) 875108,
                        (byte) 3941, (byte) 969884508,
                        (byte) 63093, (byte) 2406,
                        (byte) 877414, (byte) 4452, (byte) 9060,
                        (byte) 1408529756, (byte) 8388469, (byte) 31334,
                        (byte) 6677862, (byte) 7269, (byte) 25956, (byte) 5212,
                        (byte) 13938805, k4, (byte) 259628134, (byte) 21093,
                        (byte) 1884518, (byte) 11612, (byte) 885,
                        (byte) 86612326, (byte) 58214, (byte) 281590628,
                        (byte) 15462, (byte) 33372, (byte) 77173, k5,
                        (byte) 3430, (byte) 2082361, (byte) 112923446, (byte) 343644,
                        (byte) 1220469, (byte) 1779046,
                        (byte) 137721958, (byte) 1539890022, (byte) 150625, k0,
                        (byte) 41087349, k1, (byte) 4878694,
                        (byte) 171743589, (byte) 301571384, (byte) 415324,
                        (byte) 4981, (byte) 98150,
                        (byte) 885806950, (byte) 15189349,
                        (byte) 1771833, (byte) 87983452, k7, (byte) 72766054, k4, (byte) 1679972, (byte) 4409446,
                        (byte) 1138344028, (byte) 747893,
                        (byte) 934758, k5, (byte) 22116,
                        (byte) 8244, (byte) 49244, (byte) 9333, k4, (byte) 37229670,
                        (byte) 9569, (byte) 4055097, k6,
                        (byte) 13953141, (byte) 36710,
                        (byte) 912486, (byte) 97, (byte) 57153378});
    }

}
