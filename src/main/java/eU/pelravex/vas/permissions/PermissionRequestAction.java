/*
 * Sends a request's permissions to the permission registry under a request code built from the
 * given id. The registry's answer goes to the listener: a null result when all permissions are
 * granted, or an error carrying the denied ones.
 */
package eu.pelravex.vas.permissions;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.android.permissions.PermissionCallback;
import eu.pelravex.android.permissions.PermissionRegistry;
import eu.pelravex.android.permissions.PermissionResult;

import operation.binding.ResultErrorListener;

import java.util.List;

public class PermissionRequestAction implements ValueAction<PermissionRequest2> {
	private final String requestCode;
	private final PermissionCallback listener = new PermissionCallback() {
		@Override
		public void onResult(String code, PermissionResult result) {
			if (result.allGranted()) {
				callback.onResult(null);
			} else {
				callback.onError(result.getDeniedPermissions());
			}
		}
	};
	private PermissionRegistry permissions;
	private ResultErrorListener<? super Void, ? super List<String>> callback;

	public PermissionRequestAction(PermissionRegistry permissions, ResultErrorListener<? super Void, ? super List<String>> callback, int uniqueHashcode) {
		this.permissions = permissions;
		this.callback = callback;
		requestCode = "PermissionAction.REQUEST_PERMISSION_DIALOG" + uniqueHashcode;
		// Registered in the constructor so the callback is in place before any request is issued.
		// The id should differ per instance to keep the request codes apart.
		permissions.addCallback(requestCode, listener);
	}

	@Override
	public void execute(PermissionRequest2 value) {
		permissions.request(value.getPermissions(), requestCode);
	}
}
