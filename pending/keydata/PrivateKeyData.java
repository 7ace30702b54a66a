package keydata;

import arrays.ArrayUtils2;

public class PrivateKeyData extends AsymmetricKeyData {
    private byte[] encoded;

    public PrivateKeyData(KeyDataParams keyDataParams, byte[] encoded) {
        super(true, keyDataParams);
        // The encoding passes through ArrayUtils2.copyOf on entry and on every read; the field
        // itself is never returned.
        this.encoded = ArrayUtils2.copyOf(encoded);
    }

    public byte[] getEncoded() {
        return ArrayUtils2.copyOf(this.encoded);
    }
}
