/*
 * Creates a fresh RSA key pair and a PKCS#10 certification request for its public key, signed with
 * its private key. The request's subject is built from the given attribute map. Both the key pair
 * and the DER-encoded request are returned together.
 */
package unnamed;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.Map;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.x500.X500NameBuilder;
import org.spongycastle.asn1.x500.style.BCStyle;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

/**
 * An RSA key pair of the given size and a PKCS#10 request signed with SHA1withRSA.
 */
public class RsaCertRequestGenerator implements CertRequestGenerator {

	public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

	private final int keySize;

	public RsaCertRequestGenerator(int keySize) {
		this.keySize = keySize;
	}

	@Override
	public CertRequestData generate() {
		// An empty map gives a request whose subject name has no attributes.
		return generate(Collections.<ASN1ObjectIdentifier, String>emptyMap());
	}

	@Override
	public CertRequestData generate(Map<ASN1ObjectIdentifier, String> subject) {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			// An unsupported key size fails here and is wrapped below.
			generator.initialize(keySize);
			KeyPair keyPair = generator.generateKeyPair();
			X500NameBuilder name = new X500NameBuilder(BCStyle.INSTANCE);
			for (Map.Entry<ASN1ObjectIdentifier, String> entry : subject.entrySet()) {
				// Attributes are added in the map's iteration order, so a LinkedHashMap fixes the
				// order of the name's parts.
				name.addRDN(entry.getKey(), entry.getValue());
			}
			byte[] request = new JcaPKCS10CertificationRequestBuilder(name.build(), keyPair.getPublic())
					.build(new JcaContentSignerBuilder(SIGNATURE_ALGORITHM).build(keyPair.getPrivate()))
					.getEncoded();
			return new CertRequestData(keyPair, request);
		} catch (Exception e) {
			// Every failure, checked or not, becomes one unchecked exception that keeps the cause.
			throw new IllegalStateException("Can't generate certification request", e);
		}
	}
}
