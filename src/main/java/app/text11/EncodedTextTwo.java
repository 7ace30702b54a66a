/*
 * Turns a fixed byte array into text on each toString call and holds no fields, so every instance
 * returns equal strings.
 */
package app.text11;

import kotlin.text.Charsets;

/**
 * Final and stateless; code outside this package can receive instances but cannot create them.
 */
public final class EncodedTextTwo {

    /**
     * Package-private, so creation stays within app.text11.
     */
    EncodedTextTwo() {
    }

    /**
     * Calls never share an array or a result String, so callers may keep the returned text, but
     * must compare it with equals rather than by identity.
     */
    @Override
    public final String toString() {
        // A fresh array is built on each toString call, so the result is never cached. Every int
        // literal keeps only its low 8 bits; for example, 92 stays 92, and larger values wrap. The
        // charset Charsets.UTF_8 decides how the resulting bytes become characters.
        byte[] encodedBytes = {(byte) 268677980, (byte) 30332533, (byte) 608735590, (byte) 10854, (byte) 174905, (byte) 1562213, (byte) 28508, (byte) 2933, (byte) 102, (byte) 149274470, (byte) 931428, (byte) 2057830, (byte) 92, (byte) 357783157, (byte) 24166758, (byte) 358, (byte) 2617, (byte) 372582, (byte) 1372, (byte) 10613, (byte) 2918, (byte) 594340454, (byte) 869, (byte) 3639, (byte) 254556, (byte) 317106805, (byte) 203983718, (byte) 210278, (byte) 5797732, (byte) 48, (byte) 2140, (byte) 2421, (byte) 4966, (byte) 19666278, (byte) 100, (byte) 2028600, (byte) 171079004, (byte) 7029, (byte) 2832742, (byte) 358, (byte) 2856038, (byte) 1073806649, (byte) 10836316, (byte) 61557, (byte) 193016934, (byte) 6246, (byte) 111206, (byte) 51, (byte) 511563356, (byte) 16055157, (byte) 16037734, (byte) 48485734, (byte) 26470, (byte) 1570917, (byte) 7047772, (byte) 1624431221, (byte) 56422, (byte) 465766, (byte) 2660, (byte) 13191472, (byte) 2908, (byte) 1909, (byte) 102, (byte) 3430, (byte) 100, (byte) 114790, (byte) 36836188, (byte) 38281333, (byte) 1866598, (byte) 870, (byte) 46691, (byte) 12552550, (byte) 3283292, (byte) 360565, (byte) 5990, (byte) 102, (byte) 3718755, (byte) 488841826, (byte) 1182287708, (byte) 120437, (byte) 614, (byte) 60006, (byte) 42853, (byte) 322954083, (byte) 5212, (byte) 885, (byte) 358, (byte) 3430, (byte) 1587846246, (byte) 10552, (byte) 366940, (byte) 965083765, (byte) 2004838, (byte) 3493222, (byte) 453013606, (byte) 101, (byte) 7972188, (byte) 24037493, (byte) 2107494, (byte) 523110, (byte) 773220, (byte) 11491639, (byte) 581212, (byte) 55669, (byte) 6758, (byte) 358, (byte) 157028, (byte) 2006327096, (byte) 12077916, (byte) 1397, (byte) 52111206, (byte) 102, (byte) 453475, (byte) 42700852, (byte) 25948, (byte) 117, (byte) 64358, (byte) 4258406, (byte) 7289958, (byte) 816944, (byte) 4602716, (byte) 885, (byte) 164454, (byte) 485134438, (byte) 51997542, (byte) 7764025, (byte) 53084, (byte) 2824309, (byte) 5516646, (byte) 55166054, (byte) 165219, (byte) 51, (byte) 92, (byte) 37071989, (byte) 5734, (byte) 2150, (byte) 8292, (byte) 49545778, (byte) 8028, (byte) 6261, (byte) 358, (byte) 21094, (byte) 38718564, (byte) 49849443, (byte) 606435676, (byte) 878904693, (byte) 1126, (byte) 188166758, (byte) 9518437, (byte) 87091, (byte) 20283996, (byte) 1503093, (byte) 6266470, (byte) 881385062, (byte) 80365157, (byte) 1584, (byte) 4347228, (byte) 7541, (byte) 102, (byte) 375373414, (byte) 977720, (byte) 93488, (byte) 209500, (byte) 34954869, (byte) 1639218278, (byte) 5990, (byte) 6968, (byte) 452407393};
        // The String constructor with a Charset substitutes replacement characters for malformed
        // or truncated UTF-8 sequences, so a narrowed byte above 127 without valid continuation
        // bytes raises no error. The byte count and the character count of the result can differ,
        // since one character may span several bytes.
        return new String(encodedBytes, Charsets.UTF_8);
    }
}
