package app.core3;

/**
 * Package-private constructor. toString converts the fixed byte table to text anew on each call.
 */
public final class EncodedTextFive {
    EncodedTextFive() {}

    @Override
    public final String toString() {
        // Only the low 8 bits of each literal survive the cast, so (byte) 300 is 44. Order
        // matters.
        byte[] bArr = {(byte) 3725916, (byte) 174399093, (byte) 31846, (byte) 2325094, (byte) 398204261, (byte) 49, (byte) 37724, (byte) 31349, (byte) 16146022, (byte) 6625382, (byte) 101, (byte) 97, (byte) 3420, (byte) 425758837, (byte) 513971302, (byte) 18022, (byte) 129421153, (byte) 104545075, (byte) 3676, (byte) 38005, (byte) 1563458662, (byte) 8550, (byte) 611, (byte) 1213751, (byte) 92, (byte) 6615669, (byte) 6314342, (byte) 102, (byte) 7781, (byte) 2101};
        return new String(bArr, kotlin.text.Charsets.UTF_8);
    }
}
