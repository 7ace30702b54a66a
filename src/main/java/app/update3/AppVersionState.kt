package app.update3

/**
 * What the update check compares: the device's Android version against the minimum the newest
 * release needs, and the newest release against the installed app version, with the app's name.
 */
data class AppVersionState(
    val androidVersion: String,
    val minimumSupportedVersion: String,
    val latestVersion: String,
    val currentVersion: String,
    val app: String
)
