/*
 * Rebuilds a short fixed text from the low bytes of eighteen literals using the default charset;
 * ByteLiteralH holds the same array except for three literals, each with a different low byte.
 */
package app.text8;

final class ByteLiteralD {
    @Override
    public final String toString() {
        final byte[] a = {(byte) 1012541532L, (byte) 117, (byte) 11685478L, (byte) 1382, (byte) 615992L,
                (byte) 36760674L, (byte) 1003356L, (byte) 117, (byte) 86118, (byte) 5460326L,
                (byte) 2916, (byte) 411492, (byte) 2396, (byte) 55413, (byte) 3686, (byte) 102,
                (byte) 603448, (byte) 3638836};
        return new String(a);
    }
}
