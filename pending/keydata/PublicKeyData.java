package keydata;

import org.bouncycastle.util.Arrays;

public class PublicKeyData extends AsymmetricKeyData {
    public byte[] encoded;

    public PublicKeyData(KeyDataParams keyDataParams, byte[] encoded) {
        super(false, keyDataParams);
        this.encoded = Arrays.clone(encoded);
    }

    /**
     * getEncoded delegates here; both return Arrays.clone of the public encoded field.
     */
    public byte[] copyEncoded() {
        return Arrays.clone(this.encoded);
    }

    public byte[] getEncoded() {
        return copyEncoded();
    }
}
