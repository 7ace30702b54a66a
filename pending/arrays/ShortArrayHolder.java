package arrays;

import crypto.key.AsymmetricKey;
import util.ArrayUtils2;

public class ShortArrayHolder extends AsymmetricKey {

    final short[] shorts;

    /**
     * The array passes through ArrayUtils2.copyShorts both when stored and when returned.
     */
    public ShortArrayHolder(short[] shorts) {
        super(true);
        this.shorts = ArrayUtils2.copyShorts(shorts);
    }

    public short[] getShorts() {
        return ArrayUtils2.copyShorts(shorts);
    }
}
