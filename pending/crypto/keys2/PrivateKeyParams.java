/*
 * Pairs a KeyType2 with encoded key bytes, which pass through ArrayUtils2.clone both when stored
 * and when getEncoded returns them.
 */
package crypto.keys2;

import crypto.util.ArrayUtils2;

public class PrivateKeyParams
            extends AsymmetricKeyParams
{
    private final byte[] encoded;

    public PrivateKeyParams(KeyType2 type, byte[] encoded)
    {
        super(false, type);
        this.encoded = ArrayUtils2.clone(encoded);
    }

    public byte[] getEncoded()
    {
        return ArrayUtils2.clone(encoded);
    }
}
