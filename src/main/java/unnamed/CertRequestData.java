package unnamed;

import java.security.KeyPair;

/**
 * A new key pair and the PKCS#10 certification request (DER) for its public key.
 */
public class CertRequestData {

	private final KeyPair keyPair;
	private final byte[] encoded;

	public CertRequestData(KeyPair keyPair, byte[] encoded) {
		this.keyPair = keyPair;
		this.encoded = encoded;
	}

	public KeyPair getKeyPair() {
		return keyPair;
	}

	public byte[] getEncoded() {
		return encoded;
	}
}
