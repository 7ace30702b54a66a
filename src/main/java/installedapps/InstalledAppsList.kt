package installedapps

/**
 * The applications installed on the device, as the application saves them at start-up for the
 * blacklisted-apps check.
 */
data class InstalledAppsList(val apps: List<InstalledApp>)
