/*
 * Provides a Java security key factory and a Bouncy Castle key-info converter for NTRU keys.
 * Private keys come from PKCS#8 bytes parsed into PrivateKeyInfo, public keys from X.509 bytes
 * parsed into SubjectPublicKeyInfo; both pass through generatePrivate or generatePublic, which
 * wrap the parsed structure in the Bouncy Castle NTRU key classes. engineGetKeySpec goes the other
 * way, returning a key's own encoding in the matching spec type.
 */
package app.crypto.ntru;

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
import org.bouncycastle.pqc.jcajce.provider.ntru.BCNTRUPrivateKey;
import org.bouncycastle.pqc.jcajce.provider.ntru.BCNTRUPublicKey;

public class NtruKeyFactory extends KeyFactorySpi
		implements AsymmetricKeyInfoConverter
{
	public NtruKeyFactory()
	{

	}
	
	@Override
	public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException
	{
		if (keySpec instanceof PKCS8EncodedKeySpec)
		{
			byte[] encoded = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

			// Any parse or construction failure, including malformed ASN.1, is rethrown as
			// InvalidKeySpecException carrying the cause's text, so callers handle one checked
			// exception type.
			try
			{
				// The bytes are read as a generic ASN.1 primitive first, then interpreted as a
				// PrivateKeyInfo structure.
				PrivateKeyInfo keyData = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoded));

				return this.generatePrivate(keyData);
			}
			catch (Exception e)
			{
				throw new InvalidKeySpecException(e.toString());
			}
		}
		else
		{
			throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
		}
	}

	@Override
	public PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException
	{
		if (keySpec instanceof X509EncodedKeySpec)
		{
			byte[] encoded = ((X509EncodedKeySpec)keySpec).getEncoded();

			try
			{
				SubjectPublicKeyInfo keyData = SubjectPublicKeyInfo.getInstance(encoded);

				return this.generatePublic(keyData);
			}
			catch (Exception e)
			{
				throw new InvalidKeySpecException(e.toString());
			}
		}
		else
		{
			throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
		}
	}

	@Override
	public final KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException
	{
		// Private keys yield only PKCS8EncodedKeySpec or its subclasses, and public keys only
		// X509EncodedKeySpec; any other requested class falls through to the final exception.
		if (key instanceof BCNTRUPrivateKey)
		{
			if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass))
			{
				return new PKCS8EncodedKeySpec(key.getEncoded());
			}
		}
		else
		{
			// A key of neither NTRU class is rejected here, before the requested spec class is
			// checked.
			if (!(key instanceof BCNTRUPublicKey))
			{
				throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
			}

			if (X509EncodedKeySpec.class.isAssignableFrom(specClass))
			{
				return new X509EncodedKeySpec(key.getEncoded());
			}
		}

		throw new InvalidKeySpecException("Unknown key specification: " + specClass + ".");
	}

	@Override
	public final Key engineTranslateKey(Key key) throws InvalidKeyException
	{
		if (!(key instanceof BCNTRUPrivateKey) && !(key instanceof BCNTRUPublicKey))
		{
			throw new InvalidKeyException("Unsupported key type");
		}
		else
		{
			// Supported keys come back as the same object, without conversion.
			return key;
		}
	}

	@Override
	public PrivateKey generatePrivate(PrivateKeyInfo keyData) throws IOException
	{
		return new BCNTRUPrivateKey(keyData);
	}

	@Override
	public PublicKey generatePublic(SubjectPublicKeyInfo keyData) throws IOException
	{
		return new BCNTRUPublicKey(keyData);
	}
}
