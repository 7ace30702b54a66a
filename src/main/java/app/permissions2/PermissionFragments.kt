/*
 * Fragment extensions that show the permission manager or cancel-permission dialog as a child of
 * the receiver, each tagged with its class name.
 */
package app.permissions2

import androidx.fragment.app.Fragment
import com.calnono.one.permissions.CancelPermissionFragment
import com.calnono.one.permissions.PermissionManagerFragment

fun Fragment.showPermissionManagerFragment() {
    PermissionManagerFragment().show(childFragmentManager, "PermissionManagerFragment")
}

fun Fragment.showCancelPermissionFragment() {
    CancelPermissionFragment().show(childFragmentManager, "CancelPermissionFragment")
}
