package arrays;

import crypto.key.AsymmetricKey;
import org.bouncycastle.util.Arrays;

public class ShortArrayHolder extends AsymmetricKey {

    final short[] shorts;

    /**
     * The array passes through Arrays.clone both when stored and when returned.
     */
    public ShortArrayHolder(short[] shorts) {
        super(true);
        this.shorts = Arrays.clone(shorts);
    }

    public short[] getShorts() {
        return Arrays.clone(shorts);
    }
}
