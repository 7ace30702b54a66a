package app.core3;

/**
 * Its text, after escape and XOR decoding, becomes the list separator in PrefsImpl. Changing it
 * breaks lists already stored.
 */
public final class LabelText {
    LabelText() {}

    @Override
    public final String toString() {
        byte[] bytes = {(byte) 8540, (byte) 66901109, (byte) 42092134, (byte) 12390, (byte) 1053441893, (byte) 307, (byte) 604, (byte) 24458357, (byte) 151398, (byte) 25284454, (byte) 1122, (byte) 4333875, (byte) 9308, (byte) 4985717, (byte) 1382, (byte) 28518, (byte) 20326, (byte) 41461090, (byte) 9820, (byte) 171897461, (byte) 1894, (byte) 502630, (byte) 11289657, (byte) 295223, (byte) 44380, (byte) 228725, (byte) 8384102, (byte) 1101158, (byte) 4706, (byte) 1336, (byte) 1351004, (byte) 747500661, (byte) 64102, (byte) 1498046054, (byte) 4693858, (byte) 101730};
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
