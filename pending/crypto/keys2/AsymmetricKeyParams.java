/*
 * Adds a KeyType2 to AsymmetricKey, passing the given private flag to its constructor;
 * PrivateKeyParams and PublicKeyParams extend it with encoded key bytes.
 */
package crypto.keys2;

import crypto.key.AsymmetricKey;

/**
 * The base class for asymmetric key parameters
 */
public class AsymmetricKeyParams
            extends
                AsymmetricKey
{
    final KeyType2 type;
    
    public AsymmetricKeyParams(
        boolean             isPrivate,
        KeyType2 type)
    {
        super(isPrivate);
        
        this.type = type;
    }

    public KeyType2 getType()
    {
        return type;
    }
}
