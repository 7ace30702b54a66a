/*
 * Package-private holder of a fixed byte table whose toString() returns the bytes decoded with the
 * platform default charset. The class and its implicit constructor are package-private, so only
 * app.text8 code can create it.
 */
package app.text8;

final class ServiceTextFive {
    /**
     * Every literal is cast to byte, keeping only its low eight bits, so values above 127, or far
     * larger, wrap instead of failing to compile.
     */
    private final byte[] bytes = new byte[]{(byte) 1988188, (byte) 117, (byte) 159401830, (byte) 463604070, (byte) 18855736, (byte) 453730, (byte) 36700, (byte) 28159093, (byte) 102, (byte) 26580838, (byte) 357, (byte) 12387, (byte) 686940, (byte) 12917, (byte) 358, (byte) 614, (byte) 3967330, (byte) 821556, (byte) 107100, (byte) 3957, (byte) 6758, (byte) 2406, (byte) 8558691, (byte) 13517365, (byte) 8028, (byte) 11341941, (byte) 3759206, (byte) 235366, (byte) 260709, (byte) 23758391, (byte) 512599388, (byte) 3833717, (byte) 346137190, (byte) 101719910, (byte) 1442658, (byte) 1028406, (byte) 10076, (byte) 3385973, (byte) 54630, (byte) 4454, (byte) 3798371, (byte) 1552697, (byte) 348, (byte) 6318709, (byte) 946090086, (byte) 47462, (byte) 124544868, (byte) 1229113, (byte) 51804, (byte) 117, (byte) 4185190, (byte) 28006, (byte) 30563, (byte) 114543925, (byte) 158013020, (byte) 885, (byte) 300902, (byte) 12390, (byte) 559974, (byte) 733239, (byte) 5867612, (byte) 1397, (byte) 35686, (byte) 358, (byte) 357, (byte) 14642482, (byte) 92, (byte) 808053, (byte) 231526, (byte) 4735846, (byte) 870, (byte) 11619, (byte) 348, (byte) 132469, (byte) 236349030, (byte) 1345638, (byte) 5996130, (byte) 60217, (byte) 3932, (byte) 18890869, (byte) 6338406, (byte) 1126, (byte) 6500, (byte) 17507, (byte) 92, (byte) 4783989, (byte) 7782, (byte) 444006, (byte) 178020, (byte) 1602865, (byte) 13148, (byte) 320928885, (byte) 2018761062, (byte) 494950, (byte) 56675, (byte) 83186021, (byte) 174684, (byte) 702325, (byte) 1638, (byte) 281941094, (byte) 1893, (byte) 20833, (byte) 122386524, (byte) 9077, (byte) 11732582, (byte) 4710, (byte) 16733541, (byte) 1396016, (byte) 604, (byte) 3701, (byte) 3066982, (byte) 11366, (byte) 12592486, (byte) 614, (byte) 371230556, (byte) 117, (byte) 358, (byte) 2662, (byte) 4783460, (byte) 51047477, (byte) 348, (byte) 7187573, (byte) 614, (byte) 870, (byte) 222521, (byte) 129692470};

    @Override
    public final String toString() {
        // Uses the single-argument String constructor, so the result depends on the JVM's default
        // charset when the table holds non-ASCII bytes; each call builds a new String.
        return new String(this.bytes);
    }
}
