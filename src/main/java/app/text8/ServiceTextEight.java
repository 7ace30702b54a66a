/*
 * Public class holding a fixed byte table, which toString() decodes as UTF-8; its package-private
 * constructor limits creation to app.text8.
 */
package app.text8;

public final class ServiceTextEight {
    /**
     * The byte cast keeps each literal's low eight bits; this table has ServiceTextFour's length
     * and differs from it at nine positions.
     */
    private final byte[] bytes = new byte[]{(byte) 997980, (byte) 167029, (byte) 23220838, (byte) 870, (byte) 12601, (byte) 9059, (byte) 13660, (byte) 5731189, (byte) 32080230, (byte) 358, (byte) 3205732, (byte) 1667938, (byte) 73820, (byte) 3957, (byte) 44894566, (byte) 334097254, (byte) 313, (byte) 9782, (byte) 164258396, (byte) 117, (byte) 358, (byte) 32614, (byte) 120797285, (byte) 6985782, (byte) 16758620, (byte) 6005, (byte) 48486, (byte) 103402598, (byte) 5500516, (byte) 191168048, (byte) 3365212, (byte) 8033909, (byte) 280752230, (byte) 102, (byte) 111716, (byte) 56, (byte) 92, (byte) 373, (byte) 2304870, (byte) 29153638, (byte) 28005, (byte) 45407540, (byte) 12014172, (byte) 3612277, (byte) 134758, (byte) 2150, (byte) 3448934, (byte) 1941094, (byte) 177898332, (byte) 373, (byte) 319789158, (byte) 7782, (byte) 3655014, (byte) 69478};

    ServiceTextEight() {}

    @Override
    public final String toString() {
        // Explicit UTF-8 makes the result independent of the JVM default.
        return new String(this.bytes, kotlin.text.Charsets.UTF_8);
    }
}
