/*
 * Outcome of a permission request; the permission type stays private, so only isGranted is
 * readable.
 */
package app.permissions2

import app.permissions.Permission

class PermissionResult(
    private val permissionType: Permission,
    val isGranted: Boolean
)
