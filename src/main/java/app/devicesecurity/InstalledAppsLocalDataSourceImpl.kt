/*
 * Keeps the installed-app list in memory only; setInstalledApps replaces the whole list, and
 * nothing is written to storage.
 */
package app.devicesecurity

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import installedapps.InstalledAppsList as StoredApps

@AppScope
@ContributesBinding(AppScope::class, InstalledAppsLocalDataSource::class)
class InstalledAppsLocalDataSourceImpl : InstalledAppsLocalDataSource {

    /**
     * Starts as an empty list, so a get before any set returns that empty list and never null.
     */
    private var installedApps = StoredApps(emptyList())

    override fun getInstalledApps(): StoredApps = installedApps

    override fun setInstalledApps(apps: StoredApps) {
        installedApps = apps
    }
}
