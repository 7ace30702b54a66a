/*
 * Contract for holding the installed-app list: setInstalledApps replaces the list and
 * getInstalledApps returns the one set last.
 */
package app.devicesecurity

import installedapps.InstalledAppsList as StoredApps

interface InstalledAppsLocalDataSource {

    fun getInstalledApps(): StoredApps

    fun setInstalledApps(apps: StoredApps)
}
