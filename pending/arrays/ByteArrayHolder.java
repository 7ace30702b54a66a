package arrays;

import crypto.key.AsymmetricKey;
import org.bouncycastle.util.Arrays;

public class ByteArrayHolder extends AsymmetricKey {

    final byte[] bytes;

    /**
     * Both the incoming and the returned array pass through Arrays.clone.
     */
    public ByteArrayHolder(byte[] bytes) {
        super(false);
        this.bytes = Arrays.clone(bytes);
    }

    public byte[] getBytes() {
        return Arrays.clone(bytes);
    }
}
