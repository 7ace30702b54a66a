package app.text11;

import kotlin.text.Charsets;

/**
 * Builds its text from a fixed byte table, with a package-private constructor.
 */
public final class TextTableFour {

    TextTableFour() {
    }

    @Override
    public final String toString() {
        // Each literal is cut to its low 8 bits by the cast. The resulting bytes are decoded with
        // Charsets.UTF_8, so editing any literal changes the text.
        return new String(new byte[]{(byte) 134492, (byte) 41333, (byte) 1221478, (byte) 614, (byte) 77648184, (byte) 1855844, (byte) 80059484, (byte) 74613, (byte) 1638, (byte) 894566, (byte) 100, (byte) 217840486, (byte) 58058844, (byte) 62837, (byte) 2799206, (byte) 222310, (byte) 3211833, (byte) 187698996, (byte) 1628, (byte) 22589813, (byte) 614, (byte) 5622118, (byte) 41954661, (byte) 58295653, (byte) 3018844, (byte) 795253, (byte) 614, (byte) 3024742, (byte) 99, (byte) 1398125921, (byte) 37724, (byte) 213109, (byte) 1755513446, (byte) 55934310, (byte) 1117284, (byte) 51, (byte) 213763932, (byte) 18474101, (byte) 13111398, (byte) 102, (byte) 10342, (byte) 870, (byte) 12571996, (byte) 693328245, (byte) 8350310, (byte) 39270, (byte) 1354854, (byte) 36453, (byte) 146012, (byte) 6261, (byte) 243046, (byte) 888166, (byte) 7526, (byte) 312, (byte) 604, (byte) 1397, (byte) 22781030, (byte) 11162470, (byte) 1035009635, (byte) 1955427}, Charsets.UTF_8);
    }
}
