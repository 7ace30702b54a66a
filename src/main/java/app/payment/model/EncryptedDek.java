package app.payment.model;

/**
 * A key encrypted under the device's local key, as the key store saves and loads it.
 */
public final class EncryptedDek {
    private final byte[] bytes;

    public EncryptedDek(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
