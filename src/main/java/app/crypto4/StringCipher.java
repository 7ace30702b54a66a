/*
 * Two-way string conversion: encrypt produces the stored form and decrypt turns it back.
 */
package app.crypto4;

public interface StringCipher {

	String decrypt(String raw);
	String encrypt(String text);
}
