/*
 * Implements StringCipher with AesCipher, using a key derived once, at construction, from this
 * installation's identifier.
 */
package app.crypto4;

import android.content.Context;

import app.logging4.Logger2;

import java.io.UnsupportedEncodingException;

public class KeyedStringCipher implements StringCipher {

	private final String tag = this.getClass().getSimpleName();

	private String cipherKey;
	private AesCipher cipher;

	/**
	 * Example: padRight("abc", 5, "0") gives "abc00", while a string already n or more characters
	 * long is returned as is.
	 */
	private String padRight(String s, int n, String v) {
		int p = n - s.length();
		String pad = "";
		for (; p > 0; p--) {
			pad += v;
		}
		return s + pad;
	}

	private void initCipherKey(final Context context) {
		try {
			this.cipherKey = this.cipher.computeMagic(InstallationId.getInstallationId(context).getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			Logger2.logError(tag, "initCipherKey", e);
			this.cipherKey = InstallationId.getInstallationId(context);
		}
		// Forces the key to exactly 16 characters. The 44-character Base64 digest keeps its first
		// 16 characters, as does the 36-character fallback identifier, and shorter values are
		// padded with '0'.
		if (cipherKey.length() < 16) {
			cipherKey = padRight(cipherKey, 16, "0");
		} else {
			cipherKey = cipherKey.substring(0, 16);
		}
	}

	public KeyedStringCipher(Context context, AesCipher cipher) {
		this.cipher = cipher;
		initCipherKey(context);
	}

	@Override
	public String decrypt(String raw) {
		return this.cipher.decryptAES(raw, this.cipherKey);
	}

	@Override
	public String encrypt(String plain) {
		return this.cipher.encryptAES(plain, this.cipherKey);
	}
}
