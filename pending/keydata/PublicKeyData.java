package keydata;

import arrays.ArrayUtils2;

public class PublicKeyData extends AsymmetricKeyData {
    public byte[] encoded;

    public PublicKeyData(KeyDataParams keyDataParams, byte[] encoded) {
        super(false, keyDataParams);
        this.encoded = ArrayUtils2.copyOf(encoded);
    }

    /**
     * getEncoded delegates here; both return ArrayUtils2.copyOf of the public encoded field.
     */
    public byte[] copyEncoded() {
        return ArrayUtils2.copyOf(this.encoded);
    }

    public byte[] getEncoded() {
        return copyEncoded();
    }
}
