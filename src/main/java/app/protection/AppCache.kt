/*
 * Caches per-package app data in which only the package name is required; the short constructor
 * leaves every other field null.
 */
package app.protection

data class AppCache(
    val packageName: String,
    val versionCode: Long?,
    val certHash: String?,
    val apkHash: String?,
    val appName: String?
) {
    constructor(packageName: String) : this(packageName, null, null, null, null)

    fun hasApkHash(): Boolean {
        apkHash?.let { hash -> return hash.isNotEmpty() }
        return false
    }

    fun hasAppName(): Boolean {
        appName?.let { name -> return name.isNotEmpty() }
        return false
    }

    /**
     * True only when both the APK hash and the app name are non-null and non-empty.
     */
    fun hasRequiredFields(): Boolean {
        return hasApkHash() && hasAppName()
    }
}
