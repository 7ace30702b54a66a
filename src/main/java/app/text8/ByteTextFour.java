/*
 * Produces a String by decoding a fixed byte array as UTF-8 each time toString is called, and
 * holds no state of its own.
 */
package app.text8;

public final class ByteTextFour {
    /**
     * Package-private, so only code in app.text8 can create an instance.
     */
    ByteTextFour() {
    }

    // Builds the text from its stored bytes.
    @Override
    public final String toString() {
        // A shared local for the value 102, reused wherever that byte recurs in the array.
        byte b = (byte) 102;
        // Each int literal is narrowed by the (byte) cast, which keeps only its low 8 bits. Very
        // different literals can therefore give the same byte; for example, both 300 and 44 become
        // 44. The array is built anew on each call.
        byte[] bytes = {(byte) 7860060, (byte) 57973, (byte) 7409254, (byte) 704358, (byte) 3169, (byte) 313, (byte) 385135196, (byte) 2576501, (byte) 7173478, (byte) 463206, (byte) 3942, (byte) 21781346, (byte) 1884, (byte) 15044213, (byte) 1494118, (byte) 3415654, (byte) 52841314, (byte) 7986, (byte) 54192732, (byte) 13429, b, (byte) 13158, (byte) 731326309, (byte) 63846, (byte) 860, (byte) 30486645, (byte) 3060326, (byte) 1259407974, (byte) 12902, (byte) 11672674, (byte) 18012, (byte) 420427125, b, (byte) 996198, b, (byte) 821, (byte) 8540, (byte) 291445, (byte) 11366, (byte) 1126, (byte) 2148, (byte) 15206, (byte) 2140, (byte) 851307637, (byte) 131882598, (byte) 2406, (byte) 100, (byte) 414773, (byte) 20009820, (byte) 2285429, (byte) 358, (byte) 2150, (byte) 99, (byte) 1294903, (byte) 7260, (byte) 885, (byte) 462401126, (byte) 119398, (byte) 500069, (byte) 27097697, (byte) 152156, (byte) 117, b, (byte) 30566, (byte) 869, (byte) 80697, (byte) 604, (byte) 49316469, (byte) 94391398, (byte) 222696550, (byte) 1226760038, (byte) 47907174, (byte) 882268, (byte) 373, (byte) 1126, (byte) 139622, (byte) 4452, (byte) 356, (byte) 5980, (byte) 1144181, (byte) 3597670, (byte) 19558, (byte) 127588, (byte) 19145315, (byte) 20533596, (byte) 9917045, (byte) 358, (byte) 1613670, (byte) 2403, (byte) 26675, (byte) 36018012, (byte) 13429, (byte) 19046, (byte) 414566, (byte) 379236, (byte) 818, (byte) 1240888156, (byte) 4981, (byte) 1807206, (byte) 308326, (byte) 248166, (byte) 222817, (byte) 2644828, (byte) 96402037, (byte) 824166, (byte) 4174438, (byte) 258405, (byte) 920377, (byte) 92, (byte) 1653, (byte) 614, b, (byte) 25555044, (byte) 21127268, (byte) 1884, (byte) 235637, (byte) 358, b, (byte) 100, (byte) 9567287, (byte) 583516, (byte) 1004325749, (byte) 10598, (byte) 21525094, (byte) 1010532, (byte) 5688, (byte) 473581148, (byte) 3885941, (byte) 429414, (byte) 6788966, (byte) 52838, (byte) 47310128, (byte) 348, (byte) 8447861, (byte) 14327142, (byte) 47462, (byte) 27701093, (byte) 3896, (byte) 2086748, (byte) 1931250293, (byte) 3942, (byte) 311142, (byte) 118117, (byte) 11064, (byte) 121436, (byte) 471413, (byte) 29286, (byte) 39526, b, (byte) 3427, (byte) 22945884, (byte) 5500533, (byte) 9062, (byte) 614, (byte) 10237539, (byte) 400183, (byte) 93799516, (byte) 9845, (byte) 829542, (byte) 111462, (byte) 97, (byte) 51255, (byte) 2871644, (byte) 12917, (byte) 2918, (byte) 614, (byte) 609, (byte) 98352, (byte) 1372, (byte) 145013, (byte) 227942, b, (byte) 363109, (byte) 1889, (byte) 1460381788, (byte) 117, (byte) 358, (byte) 1140457062, (byte) 13716069, (byte) 310, (byte) 1966824284, (byte) 1968501, (byte) 280678, (byte) 15206, (byte) 92259, (byte) 51, (byte) 29808476, (byte) 440181, (byte) 12646, (byte) 67686, (byte) 61541, (byte) 54, (byte) 338780, (byte) 88497781, (byte) 1382, (byte) 220423526, (byte) 98, (byte) 1953665334, (byte) 261980, (byte) 373, (byte) 1638, (byte) 97638, (byte) 210127971, (byte) 15857203, (byte) 1628, (byte) 333694325, (byte) 169652070, (byte) 81635174, (byte) 15972, (byte) 24531769, (byte) 437852, (byte) 47221, (byte) 305254, b, (byte) 79121252, (byte) 2914, (byte) 9626204, (byte) 825461, (byte) 8350310, (byte) 5661286, (byte) 1638, (byte) 562};
        // Decodes with UTF-8 named explicitly rather than the platform default. Byte sequences
        // that are not valid UTF-8 become the replacement character in the String constructor
        // instead of throwing.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
