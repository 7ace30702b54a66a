package app.payment.model;

/**
 * An ICC private key (CRT form) encrypted under a local key, as the crypto calls return it.
 */
public final class IccPrivateKeyCrt {
    private final byte[] bytes;

    public IccPrivateKeyCrt(byte[] bytes) {
        this.bytes = bytes;
    }
}
