/*
 * Produces a fixed piece of text on demand. toString rebuilds a byte table from int literals and
 * decodes it, so the text exists only as code and never as a string constant. Instances hold no
 * state, so any two instances return equal text. Each call allocates a fresh array and decodes it
 * again, which costs something if the result is fetched in a loop.
 */
package app.text11;

import kotlin.text.Charsets;

public final class ConfirmTextBundle {

    /**
     * Package-private with no body, so only code in app.text11 can create instances and there is
     * nothing to set up.
     */
    ConfirmTextBundle() {}

    /**
     * Because toString is overridden, passing an instance to String.valueOf or concatenating it
     * into a string yields the decoded text instead of the usual class-name-and-hash form.
     */
    @Override
    public String toString() {
        // Each (byte) cast keeps only the low eight bits of its int literal; for example, 300
        // would become 44 and 200 would become -56. The array's length equals the number of
        // literals. Bytes that do not form valid UTF-8 are replaced by U+FFFD during decoding
        // instead of raising an exception.
        byte[] buffer = new byte[] {
            (byte) 3932, (byte) 28277, (byte) 102,
            (byte) 9260134, (byte) 1086520, (byte) 477281, (byte) 966748,
            (byte) 117, (byte) 168550, (byte) 130406,
            (byte) 1597142884, (byte) 137317687, (byte) 1025884, (byte) 73729141,
            (byte) 94598758, (byte) 102, (byte) 9348664, (byte) 14485041,
            (byte) 44892, (byte) 885, (byte) 612454,
            (byte) 209241958,
            (byte) 1426021, (byte) 257331, (byte) 47708, (byte) 2988661,
            (byte) 418861158, (byte) 102, (byte) 240352867,
            (byte) 561, (byte) 92, (byte) 1833595509, (byte) 44902,
            (byte) 13670, (byte) 7780, (byte) 24114534, (byte) 5326684,
            (byte) 373, (byte) 497766, (byte) 9673830, (byte) 6601062,
            (byte) 154403127, (byte) 604, (byte) 117, (byte) 5749606,
            (byte) 102, (byte) 20806245, (byte) 26301540, (byte) 29020,
            (byte) 108917, (byte) 1126, (byte) 870, (byte) 69221,
            (byte) 791347, (byte) 5114460, (byte) 1659500149, (byte) 12952166,
            (byte) 57515110, (byte) 100, (byte) 17975, (byte) 92,
            (byte) 2677, (byte) 98342758, (byte) 258933094, (byte) 13411,
            (byte) 445747, (byte) 9886812, (byte) 2677, (byte) 1323105638,
            (byte) 527397478, (byte) 4444260, (byte) 228110133, (byte) 25558364,
            (byte) 243573,
            (byte) 9062, (byte) 51558, (byte) 78941283, (byte) 23094,
            (byte) 191324, (byte) 311157, (byte) 1126, (byte) 102,
            (byte) 1562214, (byte) 45367, (byte) 2140, (byte) 27253,
            (byte) 151103334, (byte) 97673830, (byte) 614, (byte) 120902241,
            (byte) 19391580, (byte) 55299957, (byte) 102, (byte) 102,
            (byte) 4453, (byte) 358, (byte) 2601052,
            (byte) 203379317,
            (byte) 1002290790, (byte) 116930918, (byte) 2403, (byte) 16089910,
            (byte) 38737244, (byte) 35445, (byte) 13158,
            (byte) 34662,
            (byte) 1892, (byte) 26726, (byte) 1116, (byte) 117,
            (byte) 28262, (byte) 853606, (byte) 124003, (byte) 8038,
            (byte) 2136668, (byte) 48757, (byte) 8550, (byte) 395622,
            (byte) 836710, (byte) 63846, (byte) 27996, (byte) 54848629,
            (byte) 107287910, (byte) 1988454, (byte) 1637, (byte) 7660084,
            (byte) 261695068, (byte) 176068213, (byte) 159334, (byte) 7014,
            (byte) 919029091, (byte) 1008310579, (byte) 455004, (byte) 65273205,
            (byte) 119910, (byte) 7270, (byte) 270562147, (byte) 42296,
            (byte) 92, (byte) 51829, (byte) 1894, (byte) 169574,
            (byte) 33536868, (byte) 8037
    };
        // Charsets.UTF_8 turns the bytes into a String; repeated calls repeat the work and return new
        // objects.
        return new String(buffer, Charsets.UTF_8);
    }
}
