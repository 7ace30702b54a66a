/*
 * Puts a PermissionRequest2 holding the permission type and the result callback into the shared
 * Store, then shows the permission manager fragment from the given fragment.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.web.base

import androidx.fragment.app.Fragment
import app.permissions2.PermissionRequest as PermissionRequest2
import app.permissions2.PermissionResult as PermissionResult2
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import app.store.Store

object PermissionBottomSheetHelper {
    fun showPermissionBottomSheet(fragment: Fragment,
                                  sharedDataInterface: Store,
                                  permissionType: Permission,
                                  onSelectedPermissionUpdated: (PermissionResult2) -> Unit) {
        sharedDataInterface.put(
            PermissionRequest2::class.java.canonicalName ?: PermissionRequest2::class.java.name,
            PermissionRequest2(permissionType, onSelectedPermissionUpdated = onSelectedPermissionUpdated)
        )
        fragment.showPermissionManagerFragment()
    }
}
