package app.text8;

/**
 * The final modifier fixes only the array reference, so element values can still be changed in
 * place.
 */
public final class CryptoKeys {
    // placeholder key bytes; supply the real 16-byte key
    public static final byte[] keyBytes = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
}
