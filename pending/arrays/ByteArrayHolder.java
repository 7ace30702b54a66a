package arrays;

import crypto.key.AsymmetricKey;
import util.ArrayUtils2;

public class ByteArrayHolder extends AsymmetricKey {

    final byte[] bytes;

    /**
     * Both the incoming and the returned array pass through ArrayUtils2.copyBytes.
     */
    public ByteArrayHolder(byte[] bytes) {
        super(false);
        this.bytes = ArrayUtils2.copyBytes(bytes);
    }

    public byte[] getBytes() {
        return ArrayUtils2.copyBytes(bytes);
    }
}
