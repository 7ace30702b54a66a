/*
 * Builds a new String from a byte array on each toString call, decoding with the platform default
 * charset because none is passed. Each byte cast keeps only the low eight bits of its literal, so
 * large values wrap.
 */
package app.text11;

final class DescriptionTextF {
    @Override
    public final String toString() {
        return new String(new byte[]{(byte) 3420, (byte) 117, (byte) 358, (byte) 470276710, (byte) 56, (byte) 8129377, (byte) 210495068, (byte) 6261,
                (byte) 1126, (byte) 1858150, (byte) 12388, (byte) 1890, (byte) 16296284, (byte) 17731445, (byte) 4710, (byte) 2393446,
                (byte) 12862264, (byte) 227169, (byte) 26242652, (byte) 185849717, (byte) 5048422, (byte) 102, (byte) 613, (byte) 3942,
                (byte) 604, (byte) 365497973, (byte) 870, (byte) 20462950, (byte) 10339, (byte) 1329, (byte) 26972, (byte) 8053, (byte) 4454,
                (byte) 3359334, (byte) 40548, (byte) 208947, (byte) 220095068, (byte) 78965, (byte) 15206, (byte) 1461968486, (byte) 129125,
                (byte) 1198905});
    }
}
