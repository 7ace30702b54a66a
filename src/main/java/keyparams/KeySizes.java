/*
 * Maps security categories 5 and 6 to the expected private and public key byte lengths; any other
 * category throws IllegalArgumentException.
 */
package keyparams;

/**
 * Public and private key sizes per security category.
 * 
 *
 */
public class KeySizes {

	/**
	 * The key parameter constructors in this package compare the key array length against this
	 * value.
	 */
	static int privateKeySize(int category) {
		switch(category) {
			case 5:
				return 5224;
				
			case 6:
				return 12392;
						
			default: throw new IllegalArgumentException("unknown security category: " + category);
		}
	}
	
	static int publicKeySize(int category) {
		switch(category) {
			case 5:
				return 14880;
				
			case 6:
				return 38432;
						
			default: throw new IllegalArgumentException("unknown security category: " + category);
		}
	}
}
