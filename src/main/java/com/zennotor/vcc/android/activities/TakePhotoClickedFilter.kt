package com.zennotor.vcc.android.activities

import com.zennotor.vcc.android.components.permissions.PermissionsComponent

private object TakePhotoClickedFilter : Function1<PermissionsComponent.PermissionResult2, Boolean> {

	override fun invoke(it: PermissionsComponent.PermissionResult2): Boolean {
		// True only for a granted result; denials and other results stop here.
		return it is PermissionsComponent.PermissionResult2.GrantedPermissionResult
	}

}
