/*
 * toString rebuilds a fixed text on every call from an array of int literals, each cast to byte
 * and so cut to its low eight bits, then decoded as UTF-8. Nothing is cached, so each call
 * allocates a new array and String.
 */
package app.text11;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextConstantB {
    /**
     * The constructor is package-private, so only code in app.text11 can create an instance even
     * though the class is public.
     */
    TextConstantB() {
    }

    @Override
    public final String toString() {
        // b, b1 and b2 are reused at several positions in the array; each is narrowed by its cast
        // just like the inline literals.
        byte b = (byte) 4198;
        byte b1 = (byte) 102;
        byte b2 = (byte) 870;
        // Decoding uses the charset held in Charsets.UTF_8 rather than the platform default.
        Charset b3 = Charsets.UTF_8;
        // String(byte[], Charset) replaces malformed byte sequences with the charset's replacement
        // character instead of throwing.
        return new String(new byte[]{(byte) 1116, (byte) 117, b, b1, (byte) 56, (byte) 739461473, (byte) 6414172, (byte) 1214837, (byte) 9305702, (byte) 25549158, (byte) 190756451, (byte) 81508, (byte) 2908, (byte) 236499317, (byte) 90470, (byte) 126842214, (byte) 1018169, (byte) 5684, (byte) 92, (byte) 373, (byte) 2820198, (byte) 44701798, (byte) 13926, (byte) 1633, (byte) 195676, (byte) 1792117, (byte) 83654502, (byte) 4454, (byte) 252050274, (byte) 89060917, (byte) 1631283804, (byte) 16521845, b1, (byte) 946278, (byte) 523365, (byte) 1590, (byte) 21084, (byte) 3189, (byte) 2589030, (byte) 34386278, (byte) 868, (byte) 14438, (byte) 31068, (byte) 4469, (byte) 32375654, (byte) 7014, (byte) 73059, (byte) 182871603, (byte) 15964, (byte) 86859893, b, (byte) 13414, (byte) 12926820, (byte) 41160244, (byte) 11819868, (byte) 1917557, (byte) 491471718, (byte) 91750, b2, (byte) 557666, (byte) 16001884, (byte) 266101, (byte) 120866406, (byte) 35449702, (byte) 5830502, (byte) 121143142, (byte) 2197596, (byte) 34213493, (byte) 1382, (byte) 1108070, (byte) 357, (byte) 64568, (byte) 449197916, (byte) 433013, (byte) 100450150, (byte) 6921318, (byte) 6502, (byte) 249955, (byte) 415580, (byte) 5124981, b, b2, (byte) 37220, (byte) 5540196, (byte) 3676, (byte) 17269, b1, (byte) 25716838, (byte) 44345, (byte) 309, (byte) 1372, (byte) 93045, (byte) 26979430, (byte) 245094, (byte) 100, (byte) 2610, (byte) 92764, (byte) 387189, (byte) 53094, (byte) 433809510, (byte) 770421350, (byte) 8759, (byte) 1880146780, (byte) 384885, (byte) 614, (byte) 358, (byte) 21345, (byte) 99, (byte) 10844, (byte) 6261, (byte) 3686, (byte) 35430, (byte) 44242787, (byte) 8419640, (byte) 182364, (byte) 725041525, b2, (byte) 50534, (byte) 18790, (byte) 7521633, (byte) 240495452, (byte) 1061993333, b1, (byte) 347238, b1, (byte) 13924}, b3);
    }
}
