/*
 * Returns a fixed text from toString by turning a long byte array into a String; the class has no
 * fields, so every instance produces equal text.
 */
package app.text11;

import kotlin.text.Charsets;

/**
 * Produces its text from a fixed byte table decoded with charset Charsets.UTF_8. Only this package can
 * create instances.
 */
public final class EncodedTextFour {

    EncodedTextFour() {
    }

    /**
     * Each call builds a new array and a new String, so results are equal but never the same
     * object, and nothing is cached.
     */
    @Override
    public final String toString() {
        // Every int literal is narrowed to its low 8 bits, so values above 255 wrap around, and a
        // low byte above 127 becomes a negative byte that UTF-8 reads as part of a multi-byte
        // sequence.
        byte[] encodedBytes = {(byte) 268485468, (byte) 1517040245, (byte) 75786598, (byte) 26546534, (byte) 2360, (byte) 937444407, (byte) 100126044, (byte) 1397, (byte) 102, (byte) 8770406, (byte) 50608996, (byte) 3376, (byte) 348, (byte) 3341685, (byte) 2141328742, (byte) 2662, (byte) 57, (byte) 1797207088, (byte) 3076444, (byte) 102005, (byte) 752486, (byte) 55398502, (byte) 7269, (byte) 2402, (byte) 3982428, (byte) 3368821, (byte) 119910, (byte) 1029478, (byte) 100, (byte) 1024260409, (byte) 2254172, (byte) 15662709, (byte) 419430, (byte) 191078, (byte) 868, (byte) 59558502, (byte) 60764, (byte) 885, (byte) 82525286, (byte) 131430, (byte) 101, (byte) 130146873, (byte) 197980, (byte) 5635701, (byte) 117187686, (byte) 9830, (byte) 19046, (byte) 1843, (byte) 27007836, (byte) 1956981, (byte) 1126, (byte) 102, (byte) 12204901, (byte) 97142327, (byte) 601095516, (byte) 629, (byte) 128273766, (byte) 116723046, (byte) 44131, (byte) 99, (byte) 4024924, (byte) 117, (byte) 102, (byte) 4115046, (byte) 16739, (byte) 1331, (byte) 15824732, (byte) 885, (byte) 868710, (byte) 102, (byte) 24931, (byte) 791908, (byte) 6970972, (byte) 629, (byte) 180640102, (byte) 1382, (byte) 155320932, (byte) 1055024, (byte) 6622556, (byte) 15019125, (byte) 102, (byte) 3174, (byte) 2149, (byte) 44171617, (byte) 8028, (byte) 483189, (byte) 10598, (byte) 870, (byte) 8107366, (byte) 190819, (byte) 344263004, (byte) 9333, (byte) 3686, (byte) 614, (byte) 255590, (byte) 929844, (byte) 31068, (byte) 6261, (byte) 870, (byte) 110694, (byte) 356, (byte) 1157431, (byte) 1883750236, (byte) 4022133, (byte) 203366, (byte) 3686, (byte) 612, (byte) 22835, (byte) 99164, (byte) 885, (byte) 21269350, (byte) 269707110, (byte) 103148643, (byte) 1037410, (byte) 26912092, (byte) 59799157, (byte) 870, (byte) 3734886, (byte) 1694309, (byte) 3105635, (byte) 168796, (byte) 117, (byte) 4966, (byte) 358, (byte) 82350950, (byte) 3385, (byte) 29317724, (byte) 8565, (byte) 2952038, (byte) 358, (byte) 244223076, (byte) 8509492, (byte) 92, (byte) 373, (byte) 239718, (byte) 11622, (byte) 190563, (byte) 184249400, (byte) 2908, (byte) 1685554805, (byte) 102, (byte) 358, (byte) 53603, (byte) 5057849, (byte) 281948, (byte) 12159861, (byte) 20838, (byte) 870, (byte) 5749606, (byte) 14950};
        // Malformed UTF-8 sequences are replaced with the replacement character rather than
        // throwing, so this call does not fail on the table's content.
        return new String(encodedBytes, Charsets.UTF_8);
    }
}
