/*
 * Supplies one fixed text as bytes. toString builds a new String from a literal array with UTF-8
 * on every call and keeps no cached copy.
 */
package app.text8;

import kotlin.text.Charsets;

public final class LiteralTextA {
    LiteralTextA() {}

    // Encoded text bytes
    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low eight bits of its int. Malformed UTF-8 sequences
        // decode to replacement characters rather than throwing.
        return new String(new byte[]{(byte) 998236, (byte) 885, (byte) 441139558, (byte) 21606, (byte) 242255202, (byte) 314068579, (byte) 4418652, (byte) 7240565, (byte) 845791590, (byte) 4710, (byte) 102, (byte) 1931106, (byte) 743093340, (byte) 117, (byte) 410982, (byte) 208742, (byte) 128810338, (byte) 23612214, (byte) 348, (byte) 12661, (byte) 12068198, (byte) 2050150, (byte) 113251, (byte) 17210678, (byte) 9109596, (byte) 553589, (byte) 493906022, (byte) 6359654, (byte) 4657510, (byte) 48, (byte) 58460, (byte) 117, (byte) 2854758, (byte) 2052652902, (byte) 32614, (byte) 232166712, (byte) 1982044, (byte) 7414901, (byte) 171110, (byte) 228454, (byte) 24816227, (byte) 433972, (byte) 245084, (byte) 55669, (byte) 870, (byte) 870, (byte) 31844, (byte) 45539174, (byte) 92, (byte) 73076597, (byte) 337766, (byte) 132290150, (byte) 60260, (byte) 72038}, Charsets.UTF_8);
    }
}
