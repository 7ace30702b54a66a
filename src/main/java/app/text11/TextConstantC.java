/*
 * toString narrows each int literal in a fixed array to a byte and decodes the result as UTF-8,
 * building a new String on every call with no caching.
 */
package app.text11;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Uses the same scheme as TextConstantB: int literals narrowed to bytes and decoded with Charsets.UTF_8.
 */
public final class TextConstantC {
    /**
     * Package-private constructor: instances can only be created from within app.text11.
     */
    TextConstantC() {
    }

    @Override
    public final String toString() {
        // b, b2, b3 and b4 stand for bytes that occur more than once in the array; b5 holds the
        // charset.
        byte b = (byte) 102;
        byte b2 = (byte) 348;
        byte b3 = (byte) 1884;
        byte b4 = (byte) 6502;
        Charset b5 = Charsets.UTF_8;
        // Malformed UTF-8 sequences become replacement characters rather than an exception.
        return new String(new byte[]{(byte) 604, (byte) 1719419509, b, (byte) 262885734, (byte) 15417, (byte) 18716769, (byte) 10076, (byte) 70305141, (byte) 55654, (byte) 1823062630, (byte) 612, (byte) 8090722, b2, (byte) 252277, (byte) 192870, (byte) 1209190, (byte) 37945, (byte) 57652, (byte) 3164, (byte) 71371381, (byte) 29030, (byte) 32358, (byte) 1740901, (byte) 311, (byte) 92, (byte) 64629, (byte) 67174, b, (byte) 2660, (byte) 829899619, b3, (byte) 117, (byte) 7270, (byte) 1828174438, (byte) 1029220, (byte) 9016, b2, (byte) 64815477, (byte) 468070, b, (byte) 5733, (byte) 611, (byte) 175020636, (byte) 66165, (byte) 397534310, b4, (byte) 396389, (byte) 135472, (byte) 6463580, (byte) 2282613, (byte) 756838, (byte) 35382630, (byte) 20692325, (byte) 324720696, (byte) 52310876, (byte) 3445, (byte) 385382, (byte) 125749094, (byte) 1636, (byte) 3170, (byte) 20504668, (byte) 373, (byte) 79974, b, (byte) 7319652, (byte) 555109, (byte) 59228, (byte) 885, (byte) 424806, (byte) 958054, (byte) 5219, (byte) 825, b3, (byte) 1653, b4, (byte) 77414, (byte) 5032292, (byte) 106307382, (byte) 860, (byte) 154485, (byte) 55854950, (byte) 690790, (byte) 39771749, (byte) 405346}, b5);
    }
}
