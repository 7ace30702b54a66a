package keyparams;

import crypto.key.AsymmetricKey;
import org.bouncycastle.util.Arrays;

/**
 * 
 * Immutable parameter object holding private key bytes and a security category.
 * 
 * 
 *
 */
public final class PrivateKeyParams extends AsymmetricKey {	
	private int category;
	private byte[] keyBytes;
	
	/**
	 * Category 5 needs exactly 5224 bytes and 6 needs 12392; any other length or category throws
	 * before a field is set.
	 */
	public PrivateKeyParams(int category, byte[] keyBytes) {
		super(true);
		//check key bytes
		if(keyBytes.length != KeySizes.privateKeySize(category)) {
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
