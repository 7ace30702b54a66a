/*
 * Returns an action that checks, each time it runs, whether notifications are enabled for the
 * context: if so it calls ifGranted, otherwise it runs a request action chosen once at creation by
 * the SDK level.
 */
package com.dorrebex.android.toolkit.notifications

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU

import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.actionWith
import com.dorrebex.android.base.interfaces.run
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.areNotificationsEnabled
import com.dorrebex.android.toolkit.permissions.PermissionsActionExtensions
import com.dorrebex.android.toolkit.permissions.PermissionsApi
import com.dorrebex.android.toolkit.permissions.createPermissionRequestAction

fun <T> T.createNotificationsPermissionRequestAction(ifGranted: () -> Unit, ifDenied: () -> Unit, ifPermanentlyRevoked: () -> Unit): VoidAction
        where T : PermissionsActionExtensions, T : PermissionsApi, T : ContextProvider {

    // From TIRAMISU on, POST_NOTIFICATIONS is a runtime permission, so it is requested and the
    // outcome goes to the matching callback.
    val requestAction = if (SDK_INT >= TIRAMISU) {
        createPermissionRequestAction().onResult(ifGranted, ifDenied, ifPermanentlyRevoked)
                .actionWith(POST_NOTIFICATIONS)
    } else {
        // Below TIRAMISU there is nothing to request, so disabled notifications are reported as
        // permanently revoked.
        VoidAction { ifPermanentlyRevoked() }
    }

    return VoidAction {
        if (context.areNotificationsEnabled()) {
            ifGranted()
        } else {
            requestAction.run()
        }
    }
}
