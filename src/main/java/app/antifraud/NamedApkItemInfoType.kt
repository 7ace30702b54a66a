package app.antifraud

/**
 Named APK item info.
 */
data class NamedApkItemInfoType(
    val displayName: String,
    val appName: String,
    val packageName: String,
    val versionName: String,
    val versionCode: Long,
    val signatureHash: String
)
