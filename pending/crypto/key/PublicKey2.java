/*
 * Public key that holds raw bytes and parameters, and passes true as isPublic to the base.
 */
package crypto.key;

import util.ByteArrays;

public class PublicKey2 extends AsymmetricKey {

    final byte[] keyBytes;

    public PublicKey2(
            final KeyParameters parameters,
            final byte[] keyBytes
    ) {
        super(true, parameters);
        // The bytes go through ByteArrays.copy on the way in and on every read, getEncoded
        // included.
        this.keyBytes = ByteArrays.copy(keyBytes);
    }

    /**
     * @return The copy of the key bytes
     */
    public byte[] copyKeyBytes() {
        return ByteArrays.copy(keyBytes);
    }

    public byte[] getEncoded() {
        return copyKeyBytes();
    }
}
