package unnamed;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * The application's certificate and its private key: what it signs with and decrypts with.
 */
public class CmsCredentials {

	private final X509Certificate certificate;
	private final PrivateKey privateKey;

	public CmsCredentials(X509Certificate certificate, PrivateKey privateKey) {
		this.certificate = certificate;
		this.privateKey = privateKey;
	}

	public X509Certificate getCertificate() {
		return certificate;
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}
}
