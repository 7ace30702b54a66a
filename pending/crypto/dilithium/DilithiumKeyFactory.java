/*
 * Key factory SPI for Dilithium keys that hands BaseKeyFactorySpi either the whole set of variant
 * identifiers or a single one, and converts between keys and their encoded specs. A private key
 * converts only to a PKCS8EncodedKeySpec and a public key only to an X509EncodedKeySpec, both
 * built from the key's own encoding. Translation accepts only keys already of the BC Dilithium
 * classes and returns them unchanged, while generatePrivate and generatePublic wrap parsed key
 * data in those classes. The nested classes each pin the factory to one identifier.
 */
package crypto.dilithium;

import keydata.PrivateKeyData;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;
import java.util.Set;

import oids.DilithiumOids;

import keydata.PublicKeyData;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.pqc.jcajce.provider.dilithium.BCDilithiumPrivateKey;
import org.bouncycastle.pqc.jcajce.provider.dilithium.BCDilithiumPublicKey;
import org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi;

public class DilithiumKeyFactory extends BaseKeyFactorySpi
{

    /**
     * Filled once by the static block before any constructor can run; the no-argument constructor
     * passes the whole set, so that instance accepts every listed variant.
     */
    private static final Set<ASN1ObjectIdentifier> supportedOids = new HashSet<ASN1ObjectIdentifier>();

    static
    {
        supportedOids.add(DilithiumOids.dilithiumVariant1);
        supportedOids.add(DilithiumOids.dilithiumVariant2);
        supportedOids.add(DilithiumOids.dilithiumVariant3);
        supportedOids.add(DilithiumOids.dilithiumVariant4);
        supportedOids.add(DilithiumOids.dilithiumVariant5);
        supportedOids.add(DilithiumOids.dilithiumVariant6);
    }

    public DilithiumKeyFactory()
    {
        super(supportedOids);
    }

    /**
     * Restricts the factory to one identifier; the nested variant classes call this.
     */
    public DilithiumKeyFactory(ASN1ObjectIdentifier oid)
    {
        super(oid);
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException
    {
        // The checks run in a set order: a key of neither class fails as an unsupported type,
        // while a supported key asked for the wrong spec, such as a private key with
        // X509EncodedKeySpec, falls through to the unknown-specification error below.
        if (key instanceof BCDilithiumPrivateKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof BCDilithiumPublicKey)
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

    @Override
    public final Key engineTranslateKey(Key key)
            throws InvalidKeyException
    {
        if (key instanceof BCDilithiumPrivateKey
                || key instanceof BCDilithiumPublicKey)
        {
            // The same instance is returned; no conversion or copy is made.
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }

    @Override
    public PrivateKey generatePrivate(PrivateKeyData privateKeyData)
            throws IOException
    {
        return new BCDilithiumPrivateKey(privateKeyData);
    }

    @Override
    public PublicKey generatePublic(PublicKeyData publicKeyData)
            throws IOException
    {
        return new BCDilithiumPublicKey(publicKeyData);
    }

    public static class DilithiumKeyFactoryVariant1
            extends DilithiumKeyFactory
    {
        public DilithiumKeyFactoryVariant1()
        {
            super(DilithiumOids.dilithiumVariant1);
        }
    }

    public static class DilithiumKeyFactoryVariant2
            extends DilithiumKeyFactory
    {
        public DilithiumKeyFactoryVariant2()
        {
            super(DilithiumOids.dilithiumVariant2);
        }
    }

    public static class DilithiumKeyFactoryVariant3
            extends DilithiumKeyFactory
    {
        public DilithiumKeyFactoryVariant3()
        {
            super(DilithiumOids.dilithiumVariant3);
        }
    }


}
