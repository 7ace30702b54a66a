package app.payment.model;

/**
 * A key or PIN block encrypted for the remote-management server (the mobile keys as provisioned,
 * the PIN block under the RGK).
 */
public final class EncryptedKey {
    private final byte[] data;

    public EncryptedKey(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
