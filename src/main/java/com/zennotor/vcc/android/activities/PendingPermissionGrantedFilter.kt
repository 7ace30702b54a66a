package com.zennotor.vcc.android.activities

import com.zennotor.vcc.android.components.permissions.PermissionsComponent

/**
 * Passes only granted results; any other PermissionResult2 subtype is filtered out.
 */
internal object PendingPermissionGrantedFilter : Function1<PermissionsComponent.PermissionResult2, Boolean> {

    override fun invoke(result: PermissionsComponent.PermissionResult2): Boolean {
        return result is PermissionsComponent.PermissionResult2.GrantedPermissionResult
    }

}
