/*
 * Converts a byte array into a String by decoding it as UTF-8 in toString. The array field is
 * package-private and not final, so other classes in the package can swap or edit it and change
 * the text produced. The constructor is package-private, so instances are made only from this
 * package.
 */
package app.text8;

public final class ByteTextDecoderI {

    /**
     * The (byte) cast keeps only the low 8 bits of each literal, so 512 stores 0 and 513 stores 1.
     * The comma after the last element is allowed in Java array initializers and adds no element.
     */
    byte[] payload = {
            (byte) 38492,
            (byte) 85621,
            (byte) 860262,
            (byte) 266132070,
            (byte) 75622,
            (byte) 1013812,
            (byte) 110940,
            (byte) 24949,
            (byte) 3275878,
            (byte) 87910,
            (byte) 71778,
            (byte) 483685,
            (byte) 448348,
            (byte) 512186997,
            (byte) 79808102,
            (byte) 242790,
            (byte) 1943905,
            (byte) 279112498,
            (byte) 57180,
            (byte) 236149,
            (byte) 465766,
            (byte) 358,
            (byte) 55651,
            (byte) 471900518,
            (byte) 7277916,
            (byte) 1901941,
            (byte) 63846,
            (byte) 5479782,
            (byte) 1454182,
            (byte) 60980,
            (byte) 56924,
            (byte) 1088712821,
            (byte) 2190694,
            (byte) 201070950,
            (byte) 1638,
            (byte) 12341,
            (byte) 860,
            (byte) 816334197,
            (byte) 249190,
            (byte) 16372582,
            (byte) 64356,
            (byte) 313,
            (byte) 92,
            (byte) 175497845,
            (byte) 1180006,
            (byte) 24678,
            (byte) 99,
            (byte) 2469173,
            (byte) 32560988,
            (byte) 117,
            (byte) 9299814,
            (byte) 45926,
            (byte) 200591715,
            (byte) 355377,
            (byte) 48875868,
            (byte) 706933,
            (byte) 1898342,
            (byte) 81510,
            (byte) 102,
            (byte) 280678,
            (byte) 706140,
            (byte) 3445,
            (byte) 1799526,
            (byte) 1772922726,
            (byte) 3721830,
            (byte) 46904,
            (byte) 20601180,
            (byte) 373,
            (byte) 276582,
            (byte) 448102,
            (byte) 154726,
            (byte) 178462309,
    };

    ByteTextDecoderI() {
    }

    @Override
    public final String toString() {
        // Decoding is pinned to UTF-8 and malformed sequences become U+FFFD. A new String is
        // created on every call.
        return new String(payload, kotlin.text.Charsets.UTF_8);
    }

}
