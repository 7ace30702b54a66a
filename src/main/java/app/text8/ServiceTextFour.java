/*
 * Public holder of a fixed byte table, which toString() decodes as UTF-8; only app.text8 code can
 * construct it, through the package-private constructor.
 */
package app.text8;

public final class ServiceTextFour {
    /**
     * Narrowed to low eight bits by each cast; same length as ServiceTextEight's table, differing
     * at nine positions.
     */
    private final byte[] bytes = new byte[]{(byte) 997980, (byte) 167029, (byte) 23220838, (byte) 870, (byte) 12642, (byte) 9059, (byte) 13660, (byte) 5731189, (byte) 32080230, (byte) 358, (byte) 3205734, (byte) 1667938, (byte) 73820, (byte) 3957, (byte) 44894566, (byte) 334097254, (byte) 354, (byte) 9782, (byte) 164258396, (byte) 117, (byte) 358, (byte) 32614, (byte) 120797283, (byte) 6985782, (byte) 16758620, (byte) 6005, (byte) 48486, (byte) 103402598, (byte) 5500518, (byte) 191168048, (byte) 3365212, (byte) 8033909, (byte) 280752230, (byte) 102, (byte) 111718, (byte) 56, (byte) 92, (byte) 373, (byte) 2304870, (byte) 29153638, (byte) 28003, (byte) 45407540, (byte) 12014172, (byte) 3612277, (byte) 134758, (byte) 2150, (byte) 3448932, (byte) 1941094, (byte) 177898332, (byte) 373, (byte) 319789158, (byte) 7782, (byte) 3655012, (byte) 69478};

    ServiceTextFour() {}

    @Override
    public final String toString() {
        // The explicit charset gives the same text on every JVM and replaces malformed sequences
        // rather than throwing.
        return new String(this.bytes, kotlin.text.Charsets.UTF_8);
    }
}
