/*
 * Reads the first signing certificate of the running app through PackageManager and passes its
 * character form to the native validateKey function, which is loaded from a bundled JNI library.
 * If the package is not found, the check yields false.
 */
package com.dorrebex.apkchecker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;

public class KeyValidator {

	
	private static native char[] getEncrypted(byte[] input, int start);
	private static native char[] getPartiallyEncrypted(byte[] input, int start, int length);
	private static native boolean validateKey(String key);
	
	static {
        System.loadLibrary("BriteroCertificationJNI");
    }
		
	public static final boolean isValid(Context context) {
		try {
			String signature = getSignature(context);
			return validateKey(signature);
		} catch (NameNotFoundException e) {
			return false;
		}
	}
	
	public static String getSignature(Context context) throws NameNotFoundException {
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
		Signature[] signatures = packageInfo.signatures;
		// Only the first signature is used, and indexing throws if the array is empty.
		String signature = signatures[0].toCharsString();
		return signature;
	}
}
