package app.core3;

/**
 * Uses the platform default charset. It matches TitleText except for the last table entry.
 */
final class CaptionText {

    @Override
    public final String toString() {
        byte[] bytes = {(byte) 478556764, (byte) 51501429, (byte) 583526, (byte) 102, (byte) 324152, (byte) 3460147, (byte) 3809116, (byte) 1018229, (byte) 13158, (byte) 244070, (byte) 2031777636, (byte) 325473, (byte) 1899356, (byte) 1141, (byte) 3174, (byte) 7109990, (byte) 136806, (byte) 12082};
        return new String(bytes);
    }

}
