/*
 * Converts between encoded key specs and BouncyCastle Picnic key objects for the Java security
 * provider framework. Private keys come from PKCS#8 bytes and public keys from X.509
 * SubjectPublicKeyInfo bytes. Both paths parse the ASN.1 structure and delegate to generatePrivate
 * or generatePublic, which AsymmetricKeyInfoConverter callers can also use directly. The reverse
 * direction re-encodes a Picnic key into the matching spec type.
 */
package keyfactory.picnic;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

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

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;
import org.bouncycastle.pqc.jcajce.provider.picnic.BCPicnicPrivateKey;
import org.bouncycastle.pqc.jcajce.provider.picnic.BCPicnicPublicKey;

public class PicnicKeyFactory
    extends KeyFactorySpi
    implements AsymmetricKeyInfoConverter
{
    @Override
    public PrivateKey engineGeneratePrivate(
        KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // Only PKCS8EncodedKeySpec is accepted. Any parse or construction error is rethrown as
        // InvalidKeySpecException carrying the cause's text, not the cause itself.
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] encKey = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

            try
            {
                PrivateKeyInfo                    keyInfo = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encKey));

                return generatePrivate(keyInfo);
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unsupported key specification: "
            + keySpec.getClass() + ".");
    }

    @Override
    public PublicKey engineGeneratePublic(
        KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // Only X509EncodedKeySpec is accepted; SubjectPublicKeyInfo.getInstance parses the raw
        // bytes directly, and failures are rethrown the same way.
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] encKey = ((X509EncodedKeySpec)keySpec).getEncoded();

            try
            {
                return generatePublic(SubjectPublicKeyInfo.getInstance(encKey));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpec
            + ".");
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class c)
        throws InvalidKeySpecException
    {
        // Private keys export only to PKCS8 and public keys only to X509. A mismatched spec class
        // falls through to the final exception, while a non-Picnic key fails earlier.
        if (key instanceof BCPicnicPrivateKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(c))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof BCPicnicPublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(c))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key type: "
                + key.getClass() + ".");
        }

        throw new InvalidKeySpecException("Unknown key specification: " + c + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        // Returns the same instance for Picnic keys; keys from other providers are rejected rather
        // than converted.
        if (key instanceof BCPicnicPrivateKey || key instanceof BCPicnicPublicKey)
        {
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }

    @Override
    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
        throws IOException
    {
        return new BCPicnicPrivateKey(keyInfo);
    }

    @Override
    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
        throws IOException
    {
        return new BCPicnicPublicKey(keyInfo);
    }
}
