package keyparams;

import crypto.key.AsymmetricKey;
import org.bouncycastle.util.Arrays;

/**
 * 
 * Immutable parameter object holding public key bytes and a security category.
 * 
 * 
 *
 */
public final class PublicKeyParams extends AsymmetricKey {

	private int category;
	private byte[] keyBytes;
	
	/**
	 * A null keyBytes fails on the length read, and an unknown category throws from KeySizes, so
	 * no key object is built.
	 */
	public PublicKeyParams(int category, byte[] keyBytes) {
		super(false);
		//check key size
		if(keyBytes.length != KeySizes.publicKeySize(category)) {
			throw new IllegalArgumentException("invalid key size for security category");
		}
		this.category = category;
		this.keyBytes = Arrays.clone(keyBytes);
	}
	
	/**
	 * @return the keyBytes
	 */
	public byte[] getKeyBytes() {
		return Arrays.clone(keyBytes);
	}
	
	public int getCategory() {
		return category; 
	}
}
