package crypto.keys;

import org.bouncycastle.util.Arrays;

public class EncodedPrivateKey extends KeyParameters {

    private byte[] encoded;

    public EncodedPrivateKey(SharedDataInterface params, byte[] encoded) {
        super(true, params);
        this.encoded = Arrays.clone(encoded);
    }

    public byte[] encodedCopy() {
        return Arrays.clone(encoded);
    }

    /**
     * Delegates to encodedCopy, so both getters go through the same Arrays.clone call.
     */
    public byte[] getEncoded() {
        return encodedCopy();
    }
}
