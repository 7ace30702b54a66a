/*
 * Reads a string value from the application's manifest meta-data. It returns null when there is no
 * meta-data bundle, when the key is absent or when the package lookup fails; a failed lookup is
 * also logged.
 */
package com.calnono.one.branchlocator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.logging4.Logger2;

public class AppUtils {
	private static final String LOG_TAG = AppUtils.class.getSimpleName();

	public static String getMetaData(Context context, String name) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			if (bundle != null) {
				// Bundle.getString returns null for a missing key or a value that is not a String.
				return bundle.getString(name);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger2.logAny(LOG_TAG, e);
		}
		return null;
	}
}
