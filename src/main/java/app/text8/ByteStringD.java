package app.text8;

/**
 * This package-private class builds its text from bytes decoded with the platform default charset.
 */
final class ByteStringD {
    // Returns the encoded text held by this class.
    @Override
    final public String toString() {
        byte shared = (byte) 373;
        return new String(new byte[]{(byte) 506655580, shared, (byte) 14694, (byte) 1638, (byte) 5432, (byte) 1380710, (byte) 10844, shared, (byte) 15147366, (byte) 102, (byte) 18020, (byte) 1059426, (byte) 212572, (byte) 514165, (byte) 5539942, (byte) 378214, (byte) 8874553, (byte) 1289269});
    }
}
