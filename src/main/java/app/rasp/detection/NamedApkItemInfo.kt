package app.rasp.detection

/**
 * Named APK item information used in [AppPresenceDetection].
 *
 * @property displayName user-friendly name of the APK.
 * @property appName unique name of the APK.
 * @property packageName package name of the APK.
 * @property versionName version name of the APK (e.g. 1.0.0).
 * @property versionCode version code of the APK (e.g. 1).
 * @property signatureHash signature hash of the APK.
 */
data class NamedApkItemInfo(
    val displayName: String,
    val appName: String,
    val packageName: String,
    val versionName: String,
    val versionCode: Long,
    val signatureHash: String
)
