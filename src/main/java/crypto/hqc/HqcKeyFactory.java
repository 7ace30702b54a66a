/*
 * Converts between HQC keys and encoded key specs, both as a JCA KeyFactorySpi and as an
 * AsymmetricKeyInfoConverter. The private path parses PKCS#8 bytes into a PrivateKeyInfo and
 * delegates to generatePrivate. The public path parses X.509 bytes into a SubjectPublicKeyInfo and
 * delegates to generatePublic. engineGetKeySpec goes the other way, wrapping the key's getEncoded
 * bytes in the spec type that matches its class. engineTranslateKey passes through only keys that
 * are already BC HQC keys.
 */
package crypto.hqc;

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
import org.bouncycastle.pqc.jcajce.provider.hqc.BCHQCPrivateKey;
import org.bouncycastle.pqc.jcajce.provider.hqc.BCHQCPublicKey;

public class HqcKeyFactory
    extends KeyFactorySpi
    implements AsymmetricKeyInfoConverter
{
    public HqcKeyFactory()
    {
    }

    public PrivateKey engineGeneratePrivate(
        KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // Only the PKCS#8 format is accepted
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] encoding = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

            try
            {
                // The private encoding goes through ASN1Primitive.p before it is wrapped, but the public
                // path passes the raw bytes straight to SubjectPublicKeyInfo.
                return generatePrivate(PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoding)));
            }
            catch (Exception e)
            {
                // Any failure, from malformed ASN.1 to key construction rejecting the info, is
                // rethrown as InvalidKeySpecException carrying only the cause's toString text, so
                // the original exception is not chained.
                throw new InvalidKeySpecException(e.toString());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
        }
    }

    public PublicKey engineGeneratePublic(
        KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // Only the X509 format is accepted
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] encoding = ((X509EncodedKeySpec)keySpec).getEncoded();
            try
            {
                return generatePublic(SubjectPublicKeyInfo.getInstance(encoding));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        else
        {
            // This message uses the spec's toString, while the private branch reports the spec's
            // class instead.
            throw new InvalidKeySpecException(
                "Unknown key specification: " + keySpec + ".");
        }
    }

    public final KeySpec engineGetKeySpec(
        Key key,
        Class keySpec)
        throws InvalidKeySpecException
    {
        // The key type is checked first. A recognised key with a non-matching spec class falls
        // through to the final throw below, while an unrecognised key type throws here straight
        // away.
        if (key instanceof BCHQCPrivateKey)
        {
            // isAssignableFrom is true when the requested class is PKCS8EncodedKeySpec or a
            // subclass of it, but the object returned is always a plain PKCS8EncodedKeySpec.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(
                keySpec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof BCHQCPublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(
                keySpec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key type: "
                + key.getClass() + ".");
        }

        throw new InvalidKeySpecException("Unknown key specification: "
            + keySpec + ".");
    }

    public final Key engineTranslateKey(
        Key key)
        throws InvalidKeyException
    {
        if (key instanceof BCHQCPrivateKey
            || key instanceof BCHQCPublicKey)
        {
            // The key is returned as the same instance. Keys of any other class are rejected, even
            // if they hold HQC material.
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }

    /**
     * When this is called directly through AsymmetricKeyInfoConverter, an IOException from
     * building the key reaches the caller. The engine methods instead turn it into
     * InvalidKeySpecException.
     */
    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
        throws IOException
    {
        return new BCHQCPrivateKey(keyInfo);
    }

    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
        throws IOException
    {
        return new BCHQCPublicKey(keyInfo);
    }
}
