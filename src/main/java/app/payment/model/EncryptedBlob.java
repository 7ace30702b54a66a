package app.payment.model;

/**
 * Data encrypted for storage in the database (StorageCrypto.encryptDataForStorage's result).
 */
public final class EncryptedBlob {
    private final byte[] bytes;

    public EncryptedBlob(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
