package crypto.keys;

import util.ArrayUtils2;

public class EncodedPublicKey extends KeyParameters {

    private byte[] encoded;

    public EncodedPublicKey(SharedDataInterface params, byte[] encoded) {
        super(true, params);
        // The encoding goes through ArrayUtils2.copy when stored and on every read.
        this.encoded = ArrayUtils2.copy(encoded);
    }

    public byte[] getEncoded() {
        return ArrayUtils2.copy(encoded);
    }
}
