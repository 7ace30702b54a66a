package installedapps

/**
 * One application installed on the device; only its package name is kept.
 */
data class InstalledApp(val packageName: String)
