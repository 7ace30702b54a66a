/*
 * saveApps takes a nullable InstalledAppsList, aliased BlacklistedAppsModel, which differs from
 * the BlacklistedAppModel elements getBlacklistedApps returns.
 */
package app.login

import installedapps.InstalledAppsList as BlacklistedAppsModel
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel

interface BlacklistedAppsRepository {
    fun clearAll()

    fun getBlacklistedApps(): List<BlacklistedAppModel>

    fun getIsBlacklisted(): Boolean

    fun saveApps(installedAppsList: BlacklistedAppsModel?)

    fun setDontShowAgain(dontShowAgain: Boolean)
}
