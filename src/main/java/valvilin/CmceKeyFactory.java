/*
 * Implements a JCA KeyFactorySpi and Bouncy Castle AsymmetricKeyInfoConverter for CMCE keys held
 * as BCCMCEPrivateKey and BCCMCEPublicKey. Encoded specs are parsed into PrivateKeyInfo or
 * SubjectPublicKeyInfo and passed to generatePrivate or generatePublic, which wrap the parsed
 * structure in the key class. Keys convert back only to PKCS8 or X509 encoded specs, and
 * translation accepts only keys that already are these classes.
 */
package valvilin;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;
import org.bouncycastle.pqc.jcajce.provider.cmce.BCCMCEPrivateKey;
import org.bouncycastle.pqc.jcajce.provider.cmce.BCCMCEPublicKey;

public class CmceKeyFactory
        extends KeyFactorySpi
        implements AsymmetricKeyInfoConverter
{
    public CmceKeyFactory()
    {
    }

    public PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] encoding = ((PKCS8EncodedKeySpec)keySpec).getEncoded();
            try
            {
                // Any parse or construction failure, including an IOException from
                // generatePrivate, is rethrown as InvalidKeySpecException carrying only the
                // cause's toString.
                PrivateKeyInfo keyData = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoding));
                return generatePrivate(keyData);
            }
            catch (Exception cause)
            {
                throw new InvalidKeySpecException(cause.toString());
            }
        }
        // Reached for any spec that is not a PKCS8EncodedKeySpec; a null keySpec fails instanceof
        // and then throws NullPointerException at getClass.
        throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
    }

    public PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] encoding = ((X509EncodedKeySpec)keySpec).getEncoded();
            try
            {
                // Unlike the private path, the raw bytes go straight to
                // SubjectPublicKeyInfo.getInstance without a separate ASN1Primitive parse.
                SubjectPublicKeyInfo keyData = SubjectPublicKeyInfo.getInstance(encoding);
                return generatePublic(keyData);
            }
            catch (Exception cause)
            {
                throw new InvalidKeySpecException(cause.toString());
            }
        }
        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException
    {
        // A known key with an unsupported spec class falls through to the final exception, while
        // an unknown key type fails earlier with its own message.
        if (key instanceof BCCMCEPrivateKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof BCCMCEPublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    public final Key engineTranslateKey(Key key)
            throws InvalidKeyException
    {
        // Translation returns the same object unchanged; keys of any other class are rejected, not
        // re-encoded.
        if (!(key instanceof BCCMCEPrivateKey) && !(key instanceof BCCMCEPublicKey))
        {
            throw new InvalidKeyException("Unsupported key type");
        }
        return key;
    }

    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
            throws IOException
    {
        return new BCCMCEPrivateKey(keyInfo);
    }

    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
            throws IOException
    {
        return new BCCMCEPublicKey(keyInfo);
    }
}
