package crypto.keys;

import org.bouncycastle.util.Arrays;

public class EncodedPublicKey extends KeyParameters {

    private byte[] encoded;

    public EncodedPublicKey(SharedDataInterface params, byte[] encoded) {
        super(true, params);
        // The encoding goes through Arrays.clone when stored and on every read.
        this.encoded = Arrays.clone(encoded);
    }

    public byte[] getEncoded() {
        return Arrays.clone(encoded);
    }
}
