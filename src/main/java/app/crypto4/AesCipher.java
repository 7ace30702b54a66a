/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, exchanging ciphertext as
 * Base64 without line wraps. It also derives a key string from a SHA-256 digest. The same key
 * bytes serve as both the AES key and the IV. Public methods log failures and return a fallback
 * value instead of throwing.
 */
package app.crypto4;

import app.logging4.Logger2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

	private final String tag = this.getClass().getSimpleName();

	/**
	 * A 32-byte SHA-256 digest encodes to 44 Base64 characters. On any failure a fixed string is
	 * returned instead.
	 */
	public String computeMagic(byte[] input_message) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.reset();
			md.update(input_message);
			byte[] raw = md.digest();
			return new String(Base64Utils.encodeBase64(raw));
		} catch (Exception e) {
			Logger2.logError(tag, "computeMagic", e);
			return "6543210987654321";
		}
	}

	/**
	 * Because the key bytes are also the IV, which CBC requires to be 16 bytes, only a 16-byte key
	 * passes init.
	 */
	private byte[] decryptBytes(byte[] iv_and_key, byte[] rawText) throws NoSuchPaddingException, NoSuchAlgorithmException,
			InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
		IvParameterSpec iv = new IvParameterSpec(iv_and_key);
		SecretKeySpec secretKey = new SecretKeySpec(iv_and_key, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
		return cipher.doFinal(rawText);
	}

	private byte[] encryptBytes(byte[] iv_and_key, byte[] text) throws NoSuchPaddingException, NoSuchAlgorithmException,
			InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
		IvParameterSpec iv = new IvParameterSpec(iv_and_key);
		SecretKeySpec secretKey = new SecretKeySpec(iv_and_key, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
		return cipher.doFinal(text);
	}

	/**
	 * Returns null for malformed Base64, a wrong key length or bad padding. Both key and plaintext
	 * bytes use the platform default charset.
	 */
	public String decryptAES(String raw_base64, String cipher_key) {
		try {
			byte[] rawText = Base64Utils.decodeBase64(raw_base64);
			byte[] text = decryptBytes(cipher_key.getBytes(), rawText);
			return new String(text);
		} catch (Exception e) {
			Logger2.logError(tag, "decryptAES", e);
			return null;
		}
	}

	public String encryptAES(String text, String cipher_key) {
		try {
			byte[] cypherText = encryptBytes(cipher_key.getBytes(), text.getBytes());
			return Base64Utils.encodeBase64String(cypherText);
		} catch (Exception e) {
			Logger2.logError(tag, "encryptAES", e);
			return null;
		}
	}
}
