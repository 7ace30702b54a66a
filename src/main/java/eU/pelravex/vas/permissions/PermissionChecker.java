package eu.pelravex.vas.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import eu.pelravex.android.permissions.PermissionRequester;

/**
 * Helper class used to check whether permission is granted in current context
 */
public class PermissionChecker {
	/**
	 * True only when the queried state equals PERMISSION_GRANTED. Any other result counts as not
	 * granted.
	 */
	public static boolean isGranted(Context context, String permission) {
		return PermissionRequester.queryPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}
}
