package app.text11;

import kotlin.text.Charsets;

/**
 * Package-private constructor; toString returns the same text on every call but builds a new
 * String each time.
 */
public final class TextLiteralThree {
    TextLiteralThree() {
    }

    // Builds the text from a byte table; repeated values are held in locals.
    @Override
    public final String toString() {
        // The (byte) cast keeps the low 8 bits, so large literals like 1884 fit into a byte.
        byte shared0 = (byte) 102;
        byte shared1 = (byte) 348;
        byte shared2 = (byte) 1884;
        byte shared3 = (byte) 92;
        byte shared4 = (byte) 6502;
        byte shared5 = (byte) 373;
        // Array order is character order. Changing any entry or local changes the text, and a
        // local changes every position that uses it.
        return new String(new byte[]{(byte) 604, (byte) 1719419509, shared0, (byte) 262885734, (byte) 15417, (byte) 18716729, (byte) 10076, (byte) 70305141, (byte) 55654, (byte) 1823062630, (byte) 612, (byte) 8090726, shared1, (byte) 252277, (byte) 192870, (byte) 1209190, (byte) 37944, (byte) 57697, (byte) 3164, (byte) 71371381, (byte) 29030, (byte) 32358, (byte) 1740901, (byte) 310, shared3, (byte) 64629, (byte) 67174, shared0, (byte) 2660, (byte) 829899568, shared2, (byte) 117, (byte) 7270, (byte) 1828174438, (byte) 1029219, (byte) 9010, shared1, (byte) 64815477, (byte) 468070, shared0, (byte) 5734, (byte) 562, (byte) 175020636, (byte) 66165, (byte) 397534310, shared4, (byte) 396389, (byte) 135526, (byte) 6463580, (byte) 2282613, (byte) 756838, (byte) 35382630, (byte) 20692326, (byte) 324720694, (byte) 52310876, (byte) 3445, (byte) 385382, (byte) 125749094, (byte) 1636, (byte) 3120, (byte) 20504668, shared5, (byte) 79974, shared0, (byte) 7319651, (byte) 555110, (byte) 59228, (byte) 885, (byte) 424806, (byte) 958054, (byte) 5220, (byte) 869, shared2, (byte) 1653, shared4, (byte) 77414, (byte) 5032292, (byte) 106307381, (byte) 860, (byte) 154485, (byte) 55854950, (byte) 690790, (byte) 39771749, (byte) 405302, (byte) 1372, (byte) 163701, (byte) 29340262, (byte) 870, (byte) 1942117, (byte) 2175287, (byte) 362844, (byte) 1002465397, (byte) 27238, (byte) 195686, (byte) 1928294, (byte) 4780901, (byte) 375299932, (byte) 12605301, (byte) 245889638, (byte) 358, (byte) 611, (byte) 7021368, (byte) 2045020, shared5, shared0, (byte) 3684966, (byte) 718692, (byte) 251961, (byte) 64686684, (byte) 89223029, (byte) 339558, (byte) 223334, (byte) 13668, (byte) 1858149, (byte) 8844124, (byte) 629, shared0, (byte) 475030374, (byte) 28105829, (byte) 882821220, shared3, (byte) 148972917, (byte) 89702, (byte) 17139302, (byte) 2691685, (byte) 264754}, Charsets.UTF_8);
    }
}
