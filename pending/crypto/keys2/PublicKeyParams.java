/*
 * Pairs a KeyType2 with encoded key bytes, which go through ArrayUtils2.clone both when stored and
 * when getEncoded returns them.
 */
package crypto.keys2;

import crypto.util.ArrayUtils2;

public class PublicKeyParams
            extends AsymmetricKeyParams
{
    private final byte[] encoded;

    public PublicKeyParams(KeyType2 type, byte[] encoded)
    {
        super(true, type);
        this.encoded = ArrayUtils2.clone(encoded);
    }
    
    public byte[] getEncoded()
    {
        return ArrayUtils2.clone(encoded);
    }
}
