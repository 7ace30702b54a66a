/*
 * Checks permissions using the activity as context and sends requests through ActivityCompat.
 */
package eu.pelravex.android.permissions;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Implementacja requestera oparta na ActivityCompat.requestPermissions(...)
 */
public class ActivityPermissionRequester extends PermissionRequester {
	private Activity activity;

	@SuppressWarnings("WeakerAccess")
	public ActivityPermissionRequester(Activity fragment) {
		this.activity = fragment;
	}
	@Override
	public void request(String[] permissions, int requestCode) {
		// The answer arrives in the activity's onRequestPermissionsResult, not in this class.
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}


	@Override
	protected Context getContext() {
		return activity;
	}
}
