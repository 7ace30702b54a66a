/*
 * toString turns a fixed byte array into a string using the platform default charset, so any
 * non-ASCII bytes can decode differently across platforms. Each (byte) cast keeps only the low
 * eight bits of its int literal.
 */
package app.core4;

final class EncodedLabel {
    @Override
    public final String toString() {
        byte[] bytes = new byte[]{(byte) 826918961, (byte) 865, (byte) 10648889, (byte) 2156373, (byte) 362, (byte) 2075753,
                (byte) 88146, (byte) 441104211, (byte) 44304968, (byte) 97, (byte) 7027, (byte) 356, (byte) 686182,
                (byte) 70, (byte) 2378, (byte) 68, (byte) 1375168870, (byte) 180628595, (byte) 620900, (byte) 212033,
                (byte) 44617, (byte) 244840, (byte) 425842, (byte) 989029, (byte) 1918547, (byte) 65512010, (byte) 561};
        return new String(bytes);
    }
}
