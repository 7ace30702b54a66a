package app.core3;

/**
 * The text is kept only as a byte table and decoded with an explicit charset.
 */
public final class NoticeText {
    NoticeText() {}

    @Override
    public final String toString() {
        // The cast keeps the low 8 bits of each literal.
        byte[] bytes = {(byte) 3725916, (byte) 174399093, (byte) 31846, (byte) 2325094, (byte) 398204257, (byte) 48, (byte) 37724, (byte) 31349, (byte) 16146022, (byte) 6625382, (byte) 102, (byte) 102, (byte) 3420, (byte) 425758837, (byte) 513971302, (byte) 18022, (byte) 129421154, (byte) 104545074, (byte) 3676, (byte) 38005, (byte) 1563458662, (byte) 8550, (byte) 611, (byte) 1213747, (byte) 92, (byte) 6615669, (byte) 6314342, (byte) 102, (byte) 7781, (byte) 2099, (byte) 57806428, (byte) 188039541, (byte) 3512678, (byte) 8294, (byte) 102, (byte) 11168819};
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
