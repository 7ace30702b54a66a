package com.zennotor.vcc.android.activities

import com.zennotor.vcc.android.components.permissions.PermissionsComponent

/**
 * Lets through only granted permission results; every other PermissionResult2 is rejected.
 */
private object AudioChangeStateFilter : Function1<PermissionsComponent.PermissionResult2, Boolean> {

    override fun invoke(result: PermissionsComponent.PermissionResult2): Boolean {
        return result is PermissionsComponent.PermissionResult2.GrantedPermissionResult
    }

}
