package app.antifraud

/**
 Installed app item info.
 */
data class ListAppsType(
    val appCertificate: String,
    val appPackage: String
)
