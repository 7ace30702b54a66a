/*
 * Static helpers built on the platform's permission rationale flag.
 */
package eu.pelravex.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
	public static boolean isPermanentlyDenied(Activity activity, String permission){
		// The rationale flag is also false before a permission is first requested, so a permission
		// that was never asked also returns true.
		boolean neverGranted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED;
		boolean immutableDenied = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
		return neverGranted && immutableDenied;
	}

	/**
	 * True when the system would show a rationale for at least one of the permissions.
	 */
	public static boolean shouldShowRationale(Activity activity, String[] permissions) {
		// An empty array returns false.
		for (String permission : permissions) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
				return true;
			}
		}
		return false;
	}
}
