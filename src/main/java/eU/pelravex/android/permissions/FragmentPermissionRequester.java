/*
 * Sends permission requests through a fragment and checks them against the fragment's current
 * context.
 */
package eu.pelravex.android.permissions;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Implementacja requestera oparta na Fragment.requestPermissions(...)
 */
public class FragmentPermissionRequester extends PermissionRequester {
	private Fragment fragment;

	@SuppressWarnings("WeakerAccess")
	public FragmentPermissionRequester(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void request(String[] permissions, int requestCode) {
		fragment.requestPermissions(permissions, requestCode);
	}

	@Override
	protected Context getContext() {
		// Fragment.getContext returns null while the fragment is not attached.
		return fragment.getContext();
	}
}
