package app.text11;

import kotlin.text.Charsets;

/**
 * Holds one text kept only as a 42-entry byte table.
 */
public final class DecodedTextNine {

    /**
     * The constructor is package-private, so only code in app.text11 can create instances.
     */
    DecodedTextNine() {}

    // Builds the text from its encoded bytes on every call.
    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low 8 bits of its int. Each call builds a new String
        // from the array, so compare with equals.
        return new String(new byte[]{
                (byte) 8148060,
                (byte) 1653,
                (byte) 1638,
                (byte) 12134,
                (byte) 403911737,
                (byte) 3172,
                (byte) 175833180,
                (byte) 61557,
                (byte) 203878,
                (byte) 39626598,
                (byte) 457571,
                (byte) 1800034,
                (byte) 6602844,
                (byte) 1891957,
                (byte) 168550,
                (byte) 102,
                (byte) 81464,
                (byte) 3381,
                (byte) 92,
                (byte) 1232245,
                (byte) 37558118,
                (byte) 95078,
                (byte) 37221,
                (byte) 837945,
                (byte) 156934236,
                (byte) 1141,
                (byte) 1415014,
                (byte) 1808230,
                (byte) 356,
                (byte) 307064624,
                (byte) 63449436,
                (byte) 373,
                (byte) 214992230,
                (byte) 61286,
                (byte) 7891811,
                (byte) 210820149,
                (byte) 6846812,
                (byte) 113013,
                (byte) 614,
                (byte) 1504870,
                (byte) 38246,
                (byte) 128613
        }, Charsets.UTF_8);
    }
}
