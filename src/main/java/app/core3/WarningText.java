package app.core3;

/**
 * A new String is built from this byte table on every toString call.
 */
public final class WarningText {
    WarningText() {}

    @Override
    public final String toString() {
        // Each (byte) cast discards all but the low 8 bits.
        byte[] bytes = {(byte) 1089884, (byte) 4649077, (byte) 172418406, (byte) 102, (byte) 490211685, (byte) 44083, (byte) 23255388, (byte) 1909, (byte) 37575270, (byte) 61195366, (byte) 456034, (byte) 6891827, (byte) 503388, (byte) 31334517, (byte) 102, (byte) 2055270, (byte) 102, (byte) 58029922, (byte) 25436, (byte) 6773, (byte) 102, (byte) 58728806, (byte) 1593, (byte) 36482871, (byte) 133113180, (byte) 189759861, (byte) 380295270, (byte) 69050470, (byte) 14434, (byte) 1442616, (byte) 2764380, (byte) 132981, (byte) 58214, (byte) 340838, (byte) 404578, (byte) 50637154};
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
