package app.protection

/**
 * Holder for threats which occurred with APK installer package name.
 */
data class InstallerPackageNameThreat(
    val packageName: String,
    val installerPackageName: String?
) : BaseHolder()
