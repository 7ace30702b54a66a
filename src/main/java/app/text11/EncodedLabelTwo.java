/*
 * Converts a hard-coded byte table to text with UTF-8 each time toString is called. Nothing is
 * stored on the instance: the array is created inside the method, filled from literals and dropped
 * after the conversion. As a result, every instance and every call yields equal strings, and
 * concurrent callers never share the array.
 */
package app.text11;

import kotlin.text.Charsets;

/**
 * The class is final and adds no fields or methods beyond a constructor and toString.
 */
public final class EncodedLabelTwo {
    /**
     * The empty package-private constructor limits creation to classes in app.text11, and making
     * an instance has no side effects.
     */
    EncodedLabelTwo() {}

    /**
     * As an override of Object.toString, this runs whenever an instance is formatted as text, for
     * example in string concatenation or String.valueOf.
     */
    @Override
    public final String toString() {
        // The (byte) cast keeps the lowest 8 bits of each literal and reads them as a signed
        // value. So 1000 would become -24, because 1000 is 3 times 256 plus 232, and 232 minus 256
        // is -24, while 65 would stay 65. Since only that byte survives, different literals can
        // produce the same element. When a sequence is not valid UTF-8, the decoder substitutes
        // U+FFFD instead of throwing, so the method returns normally for any contents.
        final byte[] array = {(byte) 269303132, (byte) 884948085, (byte) 358, (byte) 358, (byte) 917891941,
                (byte) 1045553, (byte) 604, (byte) 127073653, (byte) 9318, (byte) 89178726, (byte) 40174181,
                (byte) 4450, (byte) 2265180, (byte) 1899265397, (byte) 2662, (byte) 2030182, (byte) 97, (byte) 209461,
                (byte) 12124, (byte) 157045, (byte) 1741158, (byte) 56316262, (byte) 33124, (byte) 97, (byte) 3164,
                (byte) 681589, (byte) 614, (byte) 358, (byte) 39223906, (byte) 3681, (byte) 45404, (byte) 1303167861,
                (byte) 101478, (byte) 16469606, (byte) 350849894, (byte) 98, (byte) 1233756, (byte) 3189,
                (byte) 96545382, (byte) 221025126, (byte) 12131, (byte) 11875, (byte) 2652, (byte) 117,
                (byte) 28404838, (byte) 184272998, (byte) 6756, (byte) 19467321, (byte) 604, (byte) 8821,
                (byte) 23728486, (byte) 471989350, (byte) 6243, (byte) 819, (byte) 6748, (byte) 7289461,
                (byte) 118751334, (byte) 8972390, (byte) 614, (byte) 310, (byte) 1628, (byte) 42852725, (byte) 1188966,
                (byte) 210790, (byte) 1922401, (byte) 10291, (byte) 92, (byte) 19317, (byte) 23443302, (byte) 358,
                (byte) 101, (byte) 5733, (byte) 374876, (byte) 999797, (byte) 769126, (byte) 261417574, (byte) 39013,
                (byte) 22299489, (byte) 248668, (byte) 256108149, (byte) 152678, (byte) 1588255590, (byte) 5220,
                (byte) 75875, (byte) 4097372, (byte) 1657205, (byte) 62822, (byte) 3974246, (byte) 50318691,
                (byte) 21047, (byte) 62598236, (byte) 7285, (byte) 20202086, (byte) 28518, (byte) 611, (byte) 312,
                (byte) 266345052, (byte) 509813, (byte) 358, (byte) 358, (byte) 98, (byte) 1846, (byte) 37724,
                (byte) 1141, (byte) 4021606, (byte) 193475686, (byte) 2077073765, (byte) 56881, (byte) 108152924,
                (byte) 1941901173, (byte) 24833638, (byte) 771686, (byte) 102, (byte) 289637, (byte) 7772,
                (byte) 5665141, (byte) 13926, (byte) 1958758, (byte) 977977, (byte) 101659441, (byte) 81244,
                (byte) 2677, (byte) 58982, (byte) 430438, (byte) 612, (byte) 956210, (byte) 42537308, (byte) 161141,
                (byte) 477798, (byte) 1119078, (byte) 924774, (byte) 834866, (byte) 92, (byte) 953205, (byte) 17592678,
                (byte) 12902, (byte) 15719526, (byte) 243468642, (byte) 92, (byte) 12517237, (byte) 16230,
                (byte) 77177702, (byte) 870, (byte) 563, (byte) 701136220, (byte) 629, (byte) 102, (byte) 32036710,
                (byte) 21231459, (byte) 210278, (byte) 1116, (byte) 117, (byte) 870, (byte) 444774, (byte) 925109092,
                (byte) 332848, (byte) 7260, (byte) 373, (byte) 4710, (byte) 29798, (byte) 8001378, (byte) 1124,
                (byte) 860, (byte) 373, (byte) 134502, (byte) 19046, (byte) 864090981, (byte) 49, (byte) 5724,
                (byte) 3189, (byte) 358, (byte) 46950, (byte) 11943270, (byte) 5476, (byte) 746950236,
                (byte) 332958581, (byte) 1305427558, (byte) 783138662, (byte) 1336868450, (byte) 244991539,
                (byte) 1116, (byte) 245365, (byte) 3776102, (byte) 1038778470, (byte) 87612004, (byte) 23864,
                (byte) 860, (byte) 7541, (byte) 617733990, (byte) 2150, (byte) 111063909, (byte) 191031, (byte) 860,
                (byte) 1327733, (byte) 1382, (byte) 79974, (byte) 1626982, (byte) 307, (byte) 1436764,
                (byte) 302208885, (byte) 358, (byte) 144486, (byte) 355, (byte) 2099, (byte) 604, (byte) 562684277,
                (byte) 3430, (byte) 9591910, (byte) 100, (byte) 6200, (byte) 395084636, (byte) 1990261, (byte) 9405286,
                (byte) 5478, (byte) 487225, (byte) 44088, (byte) 3811676, (byte) 1842625397, (byte) 358, (byte) 358,
                (byte) 207679589, (byte) 15169633, (byte) 641372, (byte) 75637, (byte) 61242214, (byte) 1126,
                (byte) 357, (byte) 126032179, (byte) 1116, (byte) 78965621, (byte) 102, (byte) 3174, (byte) 62393702,
                (byte) 1174832, (byte) 348, (byte) 117, (byte) 67162982, (byte) 358, (byte) 5177702, (byte) 2659,
                (byte) 97116, (byte) 1216885, (byte) 102, (byte) 11366, (byte) 2148, (byte) 2120503, (byte) 1884,
                (byte) 13429109, (byte) 32634214, (byte) 44387174, (byte) 4835939, (byte) 1829818934};
        // Conversion uses the charset given by Charsets.UTF_8, so one character may come from more than one
        // byte and the string can be shorter than the array.
        return new String(array, Charsets.UTF_8);
    }
}
