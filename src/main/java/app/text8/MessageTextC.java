/*
 * Yields a fixed string through toString. The bytes come from int literals cast to byte, which
 * truncates each to its low 8 bits, and are then decoded as text. The class has no fields, so
 * every instance returns the same text on every call.
 */
package app.text8;

public final class MessageTextC {
    /**
     * Package-private, so instances can only be created inside app.text8.
     */
    MessageTextC() {
    }

    @Override
    public final String toString() {
        // Two values that occur more than once are held in locals and placed at several positions
        // in the array.
        byte b1 = (byte) 604;
        byte b2 = (byte) 117;
        // The order of entries fixes the decoded text, so moving, adding or removing one changes
        // the string. Malformed UTF-8 sequences become replacement characters rather than an
        // exception.
        byte[] d = {
                (byte) 1884, (byte) 3239541, (byte) 112410470, (byte) 358, (byte) 10435169,
                (byte) 3668787, (byte) 125020, (byte) 2985845, (byte) 1306982, (byte) 5140326,
                (byte) 3551078, (byte) 12593, b1, (byte) 5237, (byte) 53350,
                (byte) 3169894, (byte) 4966497, (byte) 3636, (byte) 34327132, (byte) 885,
                (byte) 51814, (byte) 6305382, (byte) 57326435, (byte) 1523763, (byte) 348,
                (byte) 54509173, (byte) 504164198, (byte) 352870, (byte) 118630, (byte) 399211321,
                (byte) 23132, b2, (byte) 1126, (byte) 217958, (byte) 258662,
                (byte) 1904179, b1, (byte) 10933621, (byte) 15708006, (byte) 102,
                (byte) 64536933, (byte) 2614, (byte) 130396, (byte) 373, (byte) 104973158,
                (byte) 1908070, (byte) 428043875, (byte) 11833, (byte) 2652, b2, (byte) 65638,
                (byte) 508006, (byte) 24419, (byte) 143205, (byte) 860, (byte) 701970037,
                (byte) 44776294, (byte) 1546342, (byte) 1410129509, (byte) 32612, (byte) 121558108,
                (byte) 24185717, (byte) 418277222, (byte) 26470, (byte) 695565157, (byte) 17465,
                (byte) 34396, (byte) 1029237, (byte) 14694, (byte) 486758, (byte) 10085,
                (byte) 23377766, (byte) 92, (byte) 629, (byte) 177250406, (byte) 4710,
                (byte) 3428, (byte) 176944, (byte) 150876, (byte) 94012277,
                (byte) 536058726, (byte) 9890406, (byte) 5806436, (byte) 77511780
        };
        // Each call returns a new string decoded with kotlin.text.Charsets.UTF_8.
        return new String(d, kotlin.text.Charsets.UTF_8);
    }
}
