/*
 * Produces a String from a fixed byte array on each toString call, decoding the bytes as UTF-8.
 */
package app.text11;

import kotlin.text.Charsets;

public final class DescriptionTextD {
    /**
     * Package-private, so only classes in app.text11 can create instances.
     */
    DescriptionTextD() {
    }

    @Override
    public final String toString() {
        // Each literal is narrowed to its low eight bits by the byte cast; for example, (byte) 200
        // gives −56. Byte sequences that are not valid UTF-8 become U+FFFD rather than throwing.
        return new String(new byte[]{(byte) 134492, (byte) 41333, (byte) 1221478, (byte) 614, (byte) 77648184, (byte) 1855841, (byte) 80059484, (byte) 74613,
                (byte) 1638, (byte) 894566, (byte) 100, (byte) 217840482, (byte) 58058844, (byte) 62837, (byte) 2799206, (byte) 222310,
                (byte) 3211832, (byte) 187698997, (byte) 1628, (byte) 22589813, (byte) 614, (byte) 5622118, (byte) 41954661, (byte) 58295606,
                (byte) 3018844, (byte) 795253, (byte) 614, (byte) 3024742, (byte) 100, (byte) 1398125923, (byte) 37724, (byte) 213109,
                (byte) 1755513446, (byte) 55934310, (byte) 1117284, (byte) 56, (byte) 213763932, (byte) 18474101, (byte) 13111398, (byte) 102,
                (byte) 10341, (byte) 824, (byte) 12571996, (byte) 693328245, (byte) 8350310, (byte) 39270, (byte) 1354854, (byte) 36403,
                (byte) 146012, (byte) 6261, (byte) 243046, (byte) 888166, (byte) 7526, (byte) 309, (byte) 604, (byte) 1397, (byte) 22781030,
                (byte) 11162470, (byte) 1035009635, (byte) 1955383, (byte) 5754972, (byte) 21621, (byte) 4710, (byte) 102, (byte) 58980,
                (byte) 214579, (byte) 860, (byte) 474481013, (byte) 102, (byte) 196710, (byte) 3940, (byte) 66939960, (byte) 26204,
                (byte) 1477749, (byte) 138421862, (byte) 151910, (byte) 1892, (byte) 12132920, (byte) 31553628, (byte) 55717237, (byte) 102,
                (byte) 117563494, (byte) 2149, (byte) 33890, (byte) 604, (byte) 117, (byte) 358, (byte) 102, (byte) 102, (byte) 127599665}, Charsets.UTF_8);
    }
}
