/*
 * Produces a fixed string by building a literal byte array in toString and turning it into a
 * String on each call, without keeping any state. Any change to an entry or to its position
 * changes the resulting text.
 */
package app.text8;

/**
 * Package-private class whose only member is toString. It has no fields, so separate instances
 * always return equal strings.
 */
final class EncodedStringA2{@Override
    public final String toString() {
        // Each local is an int literal narrowed to byte, which keeps only its low 8 bits. This
        // means different literals can give the same byte, and one local can stand in for a value
        // that repeats in the array.
        byte k0 = (byte) 870;
        byte k1 = (byte) 7014;
        byte k2 = (byte) 614;
        byte k3 = (byte) 99;
        byte k4 = (byte) 102;
        // No charset argument is passed, so the bytes are decoded with the JVM's default charset
        // rather than a fixed one.
        return new String(
                new byte[]{(byte) 3932, (byte) 67003765, (byte) 15206,
                        (byte) 5015910, (byte) 110263352, (byte) 610,
                        (byte) 92, (byte) 7541,
                        (byte) 1493606, k0,
                        (byte) 1004133, (byte) 5219,
                        (byte) 8540, (byte) 3445, k1, (byte) 121958,
                        (byte) 759394, (byte) 4404,
                        (byte) 7396956, (byte) 12917,
                        (byte) 67430, (byte) 341606,
                        (byte) 520291, (byte) 53,
                        (byte) 1637980, (byte) 37764981,
                        (byte) 16545894, (byte) 30566, (byte) 82022501,
                        (byte) 243255, (byte) 995164, (byte) 16598645, k1,
                        (byte) 378726, (byte) 194402,
                        (byte) 244029750, (byte) 4579676,
                        (byte) 7029, (byte) 1382, (byte) 7049830, (byte) 355, (byte) 1337,
                        (byte) 1804636, (byte) 196725, (byte) 17254, (byte) 4104038,
                        (byte) 23140, (byte) 313, (byte) 2083288668, (byte) 1653877,
                        (byte) 180114022, k0, k3,
                        (byte) 4175157, (byte) 98993756,
                        (byte) 119669, (byte) 3686, k2, (byte) 1899273318,
                        (byte) 3639, (byte) 63324, (byte) 1909877, (byte) 12964454, k4,
                        (byte) 13413, (byte) 6450, (byte) 4444, (byte) 43381, (byte) 362598,
                        (byte) 31028070, (byte) 358,
                        (byte) 89443, (byte) 133724,
                        (byte) 3189, (byte) 25958, (byte) 18022, (byte) 47714,
                        (byte) 102201, (byte) 5542236,
                        (byte) 1675637, (byte) 8038, (byte) 2918,
                        (byte) 127588, k3, (byte) 348, (byte) 117, (byte) 40550,
                        (byte) 490225766, (byte) 514350435,
                        (byte) 223646007, (byte) 12892, (byte) 158837, k4,
                        (byte) 214781798, (byte) 875108,
                        (byte) 3940, (byte) 969884508, (byte) 63093, (byte) 2406,
                        (byte) 877414, (byte) 4453, (byte) 9058,
                        (byte) 1408529756, (byte) 8388469, (byte) 31334,
                        (byte) 6677862, (byte) 7269,
                        (byte) 25905, (byte) 5212, (byte) 13938805, k2,
                        (byte) 259628134, (byte) 21094,
                        (byte) 1884464, (byte) 11612, (byte) 885,
                        (byte) 86612326, (byte) 58214, (byte) 281590585,
                        (byte) 15461});
    }

}
