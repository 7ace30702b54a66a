/*
 * Decides whether the app was just updated by comparing the package's install and update times
 * from PackageManager with the update time saved on an earlier call. The result is saved as a flag
 * through ApplicationLastUpdateDataSource. isUpdateRequired only reads that flag back, so
 * updateLastUpdate must run first for the flag to reflect the current package state.
 */
package app.update2

import android.content.Context
import android.content.pm.PackageManager
import injection.config.AppScope
import app.update.ApplicationLastUpdate
import com.calnono.one.domain.feature.application.ApplicationLastUpdateRepository
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class, boundType = ApplicationLastUpdateRepository::class)
class ApplicationUpdateDetectorImpl(
    private val applicationLastUpdateDataSource: ApplicationLastUpdateDataSource,
    private val context: Context
) : ApplicationLastUpdateRepository {

    private fun getStoredLastUpdateTime(): ApplicationLastUpdate? {
        return applicationLastUpdateDataSource.getLastUpdateTime()
    }

    private fun storeRecentlyUpdated(justUpdated: Boolean) {
        applicationLastUpdateDataSource.setRecentlyUpdated(
            recentlyUpdated = justUpdated
        )
    }

    private fun storeLastUpdateTime(lastUpdatedTime: Long) {
        applicationLastUpdateDataSource.setLastUpdateTime(
            lastUpdate = ApplicationLastUpdate(
                updateTime = lastUpdatedTime
            )
        )
    }

    @Suppress("DEPRECATION")
    override fun updateLastUpdate() {
        try {
            val firstInstallTime =
                context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            val lastUpdatedTime =
                context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
            // Equal times, for example both 5000, mean the package has not been updated since
            // install. The flag is cleared and no update time is saved.
            if (firstInstallTime == lastUpdatedTime) {
                //We only update the lastUpdateTime when coming from an actual update
                //The early return means we never store lastUpdateTime on a clean install
                storeRecentlyUpdated(justUpdated = false)
                return
            }
            // Compare lastUpdateTime from previous run and actual
            val justUpdated = getStoredLastUpdateTime()?.updateTime != lastUpdatedTime

            storeRecentlyUpdated(justUpdated = justUpdated)

            if (justUpdated) {
                storeLastUpdateTime(lastUpdatedTime = lastUpdatedTime)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the app's own package cannot be found, nothing is written and the previously
            // stored flag and time stay as they were.
            return
        }
    }

    override fun isUpdateRequired(): Boolean {
        // Reads the stored flag without checking the package again; a null becomes false.
        return applicationLastUpdateDataSource.getRecentlyUpdated() ?: false
    }
}
