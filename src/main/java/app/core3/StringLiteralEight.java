package app.core3;

/**
 * Produces text from a fixed byte table, rebuilt on each call.
 */
public final class StringLiteralEight {

    /**
     * Package-private, so it is creatable only in app.core3.
     */
    StringLiteralEight() {}

    @Override
    public final String toString() {
        // The cast keeps each literal's low 8 bits: (byte) 300 stores 44.
        byte[] array = {
                (byte) 2175580, (byte) 373, (byte) 8038, (byte) 881254, (byte) 381841977, (byte) 6756, (byte) 860,
                (byte) 941941, (byte) 12390, (byte) 7230054, (byte) 5645926, (byte) 238919266, (byte) 12240220,
                (byte) 47989, (byte) 1894, (byte) 492638566, (byte) 14592353, (byte) 127541, (byte) 2092636, (byte) 117,
                (byte) 3430, (byte) 1449318, (byte) 126773860, (byte) 102, (byte) 65557340, (byte) 4156789, (byte) 176998,
                (byte) 33638, (byte) 869, (byte) 39223, (byte) 53222236, (byte) 353909, (byte) 58401894, (byte) 61286,
                (byte) 126822, (byte) 51
        };
        return new String(array, kotlin.text.Charsets.UTF_8);
    }
}
