/*
 * Returns a short fixed string built on each toString call from a byte table, decoded with the
 * platform default charset. Each cast keeps only the low eight bits of its literal, and ch1 holds
 * a byte used twice.
 */
package app.text8;

final class EncodedTextTwo {

    @Override
    public final String toString() {
        byte ch1 = (byte) 117;

        byte[] bytes = {(byte) 1012541532, ch1, (byte) 11685478, (byte) 1382, (byte) 615992, (byte) 36760678, (byte) 1003356,
                ch1, (byte) 86118, (byte) 5460326, (byte) 2916, (byte) 411490, (byte) 2396, (byte) 55413, (byte) 3686,
                (byte) 102, (byte) 603449, (byte) 3638837, (byte) 519772, (byte) 998005, (byte) 454228838,
                (byte) 199526, (byte) 56, (byte) 53};

        return new String(bytes);
    }
}
