/*
 * Decides which installed apps count as blacklisted and stores one boolean flag.
 * getBlacklistedApps hands the blacklist from BlacklistedPackagesSource and the app list kept by
 * InstalledAppsLocalDataSource to InstalledAppsMatcher. saveApps fills that app list, so a match
 * only sees apps saved beforehand. The flag is written by setDontShowAgain and read back by
 * isBlacklisted through CacheStore under a single key.
 */
package app.devicesecurity

import app.cache2.CacheStore
import app.login.BlacklistedAppsRepository
import eu.pelravex.vas.order3.AppList
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import installedapps.StoredApp
import installedapps.StoredApps

@AppScope
@ContributesBinding(AppScope::class, BlacklistedAppsRepository::class)
class DeviceSecurityRepositoryImpl(
    private val blacklistDataSource: BlacklistedPackagesSource,
    private val blacklistMapper: InstalledAppsMatcher,
    private val dataRepository: CacheStore,
    private val installedAppsLocalDataSource: InstalledAppsLocalDataSource
) : BlacklistedAppsRepository {

    /**
     * Nothing is cached here, so each call reads both sources again and the matcher builds a new
     * result.
     */
    override fun getBlacklistedApps(): List<BlacklistedAppModel> =
        blacklistMapper.findBlacklistedApps(
            blacklistDataSource.blacklistedPackages,
            installedAppsLocalDataSource.getInstalledApps()
        )

    override fun saveApps(apps: AppList) {
        // Only each app's package name is kept, and the whole stored list is replaced rather than
        // merged; an empty AppList leaves an empty list.
        installedAppsLocalDataSource.setInstalledApps(StoredApps(apps.apps.map { StoredApp(it.packageName) }))
    }

    // Reads the stored "don't show the root warning again" flag
    override fun isBlacklisted(): Boolean {
        // The flag is stored as text, and toBoolean gives true only for "true" in any letter case;
        // any other text reads as false.
        val value = dataRepository.load(String::class.java, DONT_SHOW_ROOT_AGAIN)
        return value.toBoolean()
    }

    override fun setDontShowAgain(dontShowAgain: Boolean) {
        // Writes "true" or "false" under the key that isBlacklisted reads, with the persistent
        // storage policy.
        dataRepository.put(
            dontShowAgain.toString(),
            PersistentCache(),
            StoragePolicy.PERSISTENT,
            DONT_SHOW_ROOT_AGAIN
        )
    }

    override fun clearAll() {
        // Only the blacklist source is cleared; the saved app list and the stored flag stay as
        // they are.
        blacklistDataSource.clearCache()
    }

    private companion object {
        /**
         * One key that both the write and the read of the flag use.
         */
        private const val DONT_SHOW_ROOT_AGAIN = "DeviceSecurityRepositoryImpl.DONT_SHOW_ROOT_AGAIN"
    }
}
