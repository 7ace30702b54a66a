/*
 * Yields a fixed string from toString. Each int literal is cast to byte, which keeps only its low
 * 8 bits, and the resulting array is decoded as text. The class has no fields and overrides only
 * toString, so equals still compares identity. Two instances therefore differ under equals even
 * though their text is identical.
 */
package app.text8;

public final class MessageTextG {
    /**
     * Package-private constructor, so only app.text8 code can create instances.
     */
    MessageTextG() {
    }

    @Override
    public final String toString() {
        // Two values that recur in the array are kept in locals and reused at each of their
        // positions.
        byte b1 = (byte) 102;
        byte b2 = (byte) 358;
        // Entry order determines the decoded text, so any edit to this array changes the string.
        // String(byte[], Charset) substitutes replacement characters for malformed sequences
        // instead of throwing, so toString cannot fail on this data.
        byte[] d = {
                (byte) 37980, (byte) 2677, b1, (byte) 3942, (byte) 56,
                (byte) 353579315, (byte) 345165660, (byte) 353909, (byte) 2778982, (byte) 2745958,
                (byte) 41995878, (byte) 868, (byte) 92, (byte) 7440757, b2,
                (byte) 2851942, (byte) 4984929, (byte) 101172, (byte) 163881820, (byte) 7285,
                (byte) 189340774, (byte) 1290598, (byte) 296036, (byte) 10446433, (byte) 75356,
                (byte) 885, (byte) 17095526, (byte) 694630, (byte) 15871075, (byte) 881717,
                (byte) 7154268, (byte) 373621, (byte) 476498534, (byte) 440416358, (byte) 63334,
                (byte) 7534135, (byte) 1892188, (byte) 182645, (byte) 31924070, (byte) 439024230,
                (byte) 356, (byte) 6964, (byte) 36572508, (byte) 117, (byte) 6548070,
                (byte) 31334, (byte) 1671763555, (byte) 6961, (byte) 1724764, (byte) 7029,
                (byte) 27913062, (byte) 30090854, (byte) 4964, (byte) 105791026, (byte) 2396,
                (byte) 89258869, (byte) 37936486, (byte) 261866342, (byte) 785036902, (byte) 148279344,
                (byte) 27318876, (byte) 35957, (byte) 9318, b2, (byte) 257602662,
                (byte) 75111736, (byte) 12278620, (byte) 54389, (byte) 119398, b2,
                (byte) 285217379, (byte) 38456, (byte) 604, (byte) 45924981, (byte) 299878,
                (byte) 29441638, (byte) 7000422, (byte) 867, (byte) 1111132, (byte) 902517,
                (byte) 4710, (byte) 2150, (byte) 933219, (byte) 98, (byte) 348,
                (byte) 58722165, (byte) 260454, b1, (byte) 13909859, (byte) 3891,
                (byte) 48436316, (byte) 11893, (byte) 2636134, (byte) 57702, (byte) 12883812,
                (byte) 26162, (byte) 6946396, (byte) 10869, (byte) 88678, (byte) 3174,
                (byte) 1442918, (byte) 23811425, (byte) 5410652, (byte) 141173, (byte) 8038,
                (byte) 352870, (byte) 467813, (byte) 917104953
        };
        // The array and the string are rebuilt on every call, decoded with kotlin.text.Charsets.UTF_8.
        return new String(d, kotlin.text.Charsets.UTF_8);
    }
}
