/*
 * toString builds a six-byte string from bytes cut out of shifted integer constants and updates
 * the static counter from the static state.
 */
package app.crypto3;

final class StringConstantA {
    private static int counter;

    private static int state = 1;
    private int seed;
    private TextHolder owner;

    @Override
    public final String toString() {
        this.seed = 942170288;
        // each byte is cut out of a shifted integer constant
        byte[] buf = {(byte) (2021135820 >>> 4), (byte) (1063768533 >>> 2), (byte) (-803628788 >>> 10),
                (byte) (-375688970 >>> 18), (byte) (850123057 >>> 23), (byte) (942170288 >>> 9)};
        String ret = new String(buf);
        int current = state;
        // With state at its initial 1, counter becomes (1 ^ 0x59) + ((1 & 0x59) << 1) = 88 + 2 =
        // 90.
        counter = ((current ^ 0x59) + ((current & 0x59) << 1)) % 128;
        return ret;
    }
}
