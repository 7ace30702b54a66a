/*
 * Pairs a package name with a permission and an optional granted flag.
 */
package app.protection

data class PermissionThreat(
    val packageName: String,
    val permission: String,
    val granted: Boolean?
) : BaseHolder()
