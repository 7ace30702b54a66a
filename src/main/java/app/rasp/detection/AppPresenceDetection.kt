package app.rasp.detection

/**
 * The result of a scan for remote access apps on a device.
 *
 * @property remoteDesktopApps collection of detected remote access apps.
 */
data class AppPresenceDetection(
    val remoteDesktopApps: Collection<NamedApkItemInfo>
) : Detection() {

    /**
     * Compares the package names of the remote desktop apps with a provided list of package names.
     * @param packageNames list of package names to match against.
     * @return true if the package names of the remote desktop apps match the list of package names, false otherwise.
     */
    fun matchesPackageNames(packageNames: Collection<String>): Boolean {
        // ordering not taken into account
        val localPackageNames = remoteDesktopApps.map { it.packageName }.toSet()
        // Set comparison ignores order and duplicates: apps "a", "a", "b" match the names ["b",
        // "a"]. An empty detection matches only an empty list.
        return localPackageNames == packageNames.toSet()
    }

    /**
     * @return true if there is at least one remote desktop app.
     */
    fun hasRemoteDesktopApps(): Boolean = remoteDesktopApps.isNotEmpty()

}
