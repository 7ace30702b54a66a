package app.payment.model;

import app.crypto.model.DecodedPayload;

/**
 * An ICC private key (CRT form) encrypted under a local key, as the crypto calls return it.
 */
public final class IccPrivateKeyCrt implements DecodedPayload {
    private final byte[] bytes;

    public IccPrivateKeyCrt(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] getValue() {
        return bytes;
    }
}
