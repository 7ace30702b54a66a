/*
 * Bundles an app's version, name, signature hashes, installer and requested permissions.
 */
package app.protection

data class AppInfoData(
    val appVersionCode: Long,
    val appVersionName: String,
    val appName: String,
    val signatureHashHex: String,
    val signatureHashHexShort: String,
    val installerPackageName: String?,
    val requestedPermissions: Set<*>
)
