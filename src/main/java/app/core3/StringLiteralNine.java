package app.core3;

/**
 * Decodes a fixed byte table into text, allocating a new array and String on every call.
 */
public final class StringLiteralNine {

    /**
     * The package-private constructor keeps creation within app.core3.
     */
    StringLiteralNine() {}

    @Override
    public final String toString() {
        // Each literal is narrowed by the cast to its low 8 bits, so only the value modulo 256
        // matters. For example, (byte) 300 stores 44, and (byte) 200 stores -56.
        byte[] array = {
                (byte) 14428, (byte) 885, (byte) 285030, (byte) 15462, (byte) 48482, (byte) 7524, (byte) 29103708,
                (byte) 29069429, (byte) 16315238, (byte) 52443750, (byte) 76645, (byte) 101, (byte) 146780,
                (byte) 296656757, (byte) 1638, (byte) 747622, (byte) 34145, (byte) 4961, (byte) 13916, (byte) 61813,
                (byte) 56678, (byte) 9744998, (byte) 8291, (byte) 1331, (byte) 91740, (byte) 33574261, (byte) 379976038,
                (byte) 190054, (byte) 61249381, (byte) 1329, (byte) 4246108, (byte) 6773, (byte) 93542, (byte) 338534,
                (byte) 690241891, (byte) 6969, (byte) 33628, (byte) 477813, (byte) 102, (byte) 15631462,
                (byte) 407197027, (byte) 66230885, (byte) 88924, (byte) 117, (byte) 842437478, (byte) 12649318, (byte) 99,
                (byte) 10882355, (byte) 5212, (byte) 961141, (byte) 358, (byte) 1004390, (byte) 53860, (byte) 31737145,
                (byte) 709212, (byte) 6261, (byte) 19551334, (byte) 102, (byte) 63590246, (byte) 20536, (byte) 513884,
                (byte) 117, (byte) 30000742, (byte) 715110, (byte) 675296869, (byte) 34869, (byte) 110428, (byte) 1397,
                (byte) 12134, (byte) 1638, (byte) 1146982, (byte) 3940707, (byte) 58448988, (byte) 1411957, (byte) 7782,
                (byte) 791850086, (byte) 124625762, (byte) 242991927
        };
        // Bytes the given charset cannot map become replacement characters instead of raising an
        // error.
        return new String(array, kotlin.text.Charsets.UTF_8);
    }
}
