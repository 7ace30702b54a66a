/*
 * Adds a three-way result handler to permission actions. When the result arrives, it runs on the
 * activity and chooses between the granted, permanently revoked and denied handlers.
 */
package com.dorrebex.android.toolkit.permissions

import android.app.Activity
import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.toolkit.activity.ActivityScope
import eu.pelravex.android.permissions.PermissionResult

interface PermissionsActionExtensions : ActivityScope {

    fun <P> ParamResultAction<P, PermissionResult>.onResult(
            ifGranted: () -> Unit,
            ifDenied: () -> Unit,
            ifPermanentlyRevoked: () -> Unit
    ): ParamResultAction<P, PermissionResult> = onResultTyped { result ->
        runOnActivity {
            val activity: Activity = this
            when {
                result.allGranted() -> ifGranted()
                // Revocation wins over plain denial: if two permissions are denied and one of them
                // is permanently revoked, only ifPermanentlyRevoked runs.
                result.deniedPermissions.any { activity.isPermissionPermanentlyRevoked(it) } -> ifPermanentlyRevoked()
                else -> ifDenied()
            }
        }
    }
}
