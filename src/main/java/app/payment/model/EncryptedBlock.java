package app.payment.model;

/**
 * Bytes encrypted under a key (a PIN block, a key or an IDN) as the remote-management crypto takes
 * and returns them.
 */
public final class EncryptedBlock {
    private final byte[] bytes;

    public EncryptedBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
