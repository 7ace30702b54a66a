package keydata;

import org.bouncycastle.util.Arrays;

public class PrivateKeyData extends AsymmetricKeyData {
    private byte[] encoded;

    public PrivateKeyData(KeyDataParams keyDataParams, byte[] encoded) {
        super(true, keyDataParams);
        // The encoding passes through Arrays.clone on entry and on every read; the field
        // itself is never returned.
        this.encoded = Arrays.clone(encoded);
    }

    public byte[] getEncoded() {
        return Arrays.clone(this.encoded);
    }
}
