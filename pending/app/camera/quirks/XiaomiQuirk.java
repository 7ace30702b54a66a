package app.camera.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

public class XiaomiQuirk implements Quirk {
	/**
	 * Applies only to the Xiaomi model M2101K7AG.
	 */
	static boolean isAffectedDevice() {
		// Both values must match, ignoring case. Calling equalsIgnoreCase on the constant avoids a
		// null Build value throwing.
		return "XIAOMI".equalsIgnoreCase(Build.MANUFACTURER) &&
				   "M2101K7AG".equalsIgnoreCase(Build.MODEL);
	}
}
