package crypto.keys;

import util.ArrayUtils2;

public class EncodedPrivateKey extends KeyParameters {

    private byte[] encoded;

    public EncodedPrivateKey(SharedDataInterface params, byte[] encoded) {
        super(true, params);
        this.encoded = ArrayUtils2.copy(encoded);
    }

    public byte[] encodedCopy() {
        return ArrayUtils2.copy(encoded);
    }

    /**
     * Delegates to encodedCopy, so both getters go through the same ArrayUtils2.copy call.
     */
    public byte[] getEncoded() {
        return encodedCopy();
    }
}
