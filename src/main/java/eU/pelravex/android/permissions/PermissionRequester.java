/*
 * Subclasses supply the context, and the permission status is read through ContextCompat.
 */
package eu.pelravex.android.permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Wrapper na ContextCompat.checkSelfPermission(Context, String), baza dla
 * {@link ActivityPermissionRequester} i {@link FragmentPermissionRequester}
 */
public abstract class PermissionRequester implements PermissionChecker {
	@SuppressWarnings("WeakerAccess")
	public static int queryPermission(Context context, String permission){
		try {
			return ContextCompat.checkSelfPermission(context, permission);
		} catch (RuntimeException e) {
			// -1 equals PackageManager.PERMISSION_DENIED, so a check that throws reads as denied.
			return -1;
		}
	}

	@Override
	public int check(String permission) {
		return queryPermission(getContext(), permission);
	}

	/**
	 * This context is passed to queryPermission for every check.
	 */
	abstract protected Context getContext();
}
