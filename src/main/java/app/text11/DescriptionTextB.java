/*
 * Builds a new String from a byte array on each toString call. Every int literal is narrowed to
 * its low eight bits by the byte cast; for example, (byte) 300 gives 44 and (byte) 200 gives −56.
 * No charset is given, so the platform default charset decodes the bytes, and the result can
 * differ between platforms.
 */
package app.text11;

final class DescriptionTextB {
    @Override
    public final String toString() {
        return new String(new byte[]{(byte) 3420, (byte) 117, (byte) 358, (byte) 470276710, (byte) 56, (byte) 8129335, (byte) 210495068, (byte) 6261,
                (byte) 1126, (byte) 1858150, (byte) 12388, (byte) 1840, (byte) 16296284, (byte) 17731445, (byte) 4710, (byte) 2393446,
                (byte) 12862264, (byte) 227127, (byte) 26242652, (byte) 185849717, (byte) 5048422, (byte) 102, (byte) 613, (byte) 3897,
                (byte) 604, (byte) 365497973, (byte) 870, (byte) 20462950, (byte) 10339, (byte) 1329, (byte) 26972, (byte) 8053, (byte) 4454,
                (byte) 3359334, (byte) 40548, (byte) 208998, (byte) 220095068, (byte) 78965, (byte) 15206, (byte) 1461968486, (byte) 129126,
                (byte) 1198946, (byte) 13106012, (byte) 193141, (byte) 3411814, (byte) 7014, (byte) 281141861, (byte) 87521593});
    }
}
