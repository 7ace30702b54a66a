package app.text8;

import kotlin.text.Charsets;

/**
 * The package-private constructor limits creation to app.text8.
 */
public final class MessageTextSixth {
    MessageTextSixth() {
    }

    // The text is kept as a byte table and rebuilt on each call.
    @Override
    public final String toString() {
        // Each cast keeps only the low 8 bits of its literal.
        byte byte92 = (byte) 92;
        byte byte614 = (byte) 614;
        byte[] rawBytes = {(byte) 251228, (byte) 11893, (byte) 131539814, (byte) 236134, (byte) 33142625,
                (byte) 31586, byte92, (byte) 2933, (byte) 14408038, (byte) 29369958, (byte) 315183461, (byte) 310,
                (byte) 794961756, (byte) 888181, (byte) 143206, (byte) 358, (byte) 9826, (byte) 306, (byte) 36956,
                (byte) 170869, (byte) 110950, (byte) 24091750, (byte) 6291555, (byte) 1028263270, (byte) 5468,
                (byte) 161909, (byte) 8806, (byte) 25190, (byte) 71670629, (byte) 2871, (byte) 737372,
                (byte) 194933, byte614, (byte) 95057766, (byte) 102, (byte) 11320, byte92, (byte) 629, (byte) 55654,
                (byte) 24069990, (byte) 1891, (byte) 3939, (byte) 547932, (byte) 8821, (byte) 208869222, byte614,
                (byte) 69496419, (byte) 304};
        // Decodes with Charsets.UTF_8, so the result does not vary with the platform default charset.
        return new String(rawBytes, Charsets.UTF_8);
    }
}
