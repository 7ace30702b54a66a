/*
 * Describes one permission request: the permission, an optional title and description, and
 * optional callbacks for result updates, going to settings and closing.
 */
package app.permissions2

import app.permissions.Permission

class PermissionRequest(
    val permissionType: Permission,
    val title: String? = null,
    val description: String? = null,
    val onSelectedPermissionUpdated: ((permissionResult: PermissionResult) -> Unit)? = null,
    val onGoToSettings: (() -> Unit)? = null,
    val onClosed: (() -> Unit)? = null
)
