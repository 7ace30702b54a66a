/*
 * Thin wrappers over android.util.Base64 with the NO_WRAP flag, so encoded output is one line with
 * no trailing newline.
 */
package app.crypto4;

import android.util.Base64;

public class Base64Utils {

	public static byte[] decodeBase64(String str) {
		return Base64.decode(str, Base64.NO_WRAP);
	}

	public static byte[] encodeBase64(byte[] bytes) {
		return Base64.encode(bytes, Base64.NO_WRAP);
	}

	public static String encodeBase64String(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
