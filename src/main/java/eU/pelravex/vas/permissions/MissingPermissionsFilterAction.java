/*
 * Reduces a request's permissions to those not yet granted. With none left it reports success with
 * null. Otherwise it reports, as an error, a new request that holds only the missing permissions
 * and keeps the original display name and rationale flag.
 */
package eu.pelravex.vas.permissions;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.dorrebex.android.base.interfaces.ValueAction;

import operation.binding.ResultErrorListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MissingPermissionsFilterAction implements ValueAction<PermissionRequest2> {
	private ResultErrorListener<? super Void, ? super PermissionRequest2> callback;
	private Context context;

	public MissingPermissionsFilterAction(ResultErrorListener<? super Void, ? super PermissionRequest2> callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	/**
	 * Null input yields an empty list, which execute treats as all granted. From API 33
	 * (TIRAMISU), WRITE_EXTERNAL_STORAGE is always skipped. For example, [CAMERA,
	 * WRITE_EXTERNAL_STORAGE] with neither granted gives [CAMERA] there and both permissions below
	 * it.
	 */
	private List<String> filterMissingPermissions(Collection<String> permissions) {
		if (permissions == null) {
			return Collections.emptyList();
		}
		List<String> missingPermissions = new ArrayList<>(permissions.size());
		for (String permission : permissions) {
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) || PermissionChecker.isGranted(context, permission)) {
				continue;
			}
			missingPermissions.add(permission);
		}
		return missingPermissions;
	}

	@Override
	public void execute(PermissionRequest2 value) {
		List<String> missingPermissions = filterMissingPermissions(value.getPermissions());
		if (missingPermissions.isEmpty()) {
			callback.onResult(null);
		} else {
			// The display name is passed as the key argument, which PermissionRequestImpl returns
			// from getDisplayName.
			PermissionRequest2 permissionRequest = new PermissionRequestImpl(value.getDisplayName(), missingPermissions, value.shouldShowRationale());
			callback.onError(permissionRequest);
		}
	}
}
