package app.login

import installedapps.InstalledAppsList as BlacklistedAppsModel
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel

interface BlacklistedAppsRepository {
    fun clearAll()

    /**
     * The list is nullable, so callers must tell no saved list apart from an empty one.
     */
    fun getBlacklistedApps(): List<BlacklistedAppModel>?

    fun getIsBlacklisted(): Boolean

    /**
     * Accepts null.
     */
    fun saveApps(installedAppsList: BlacklistedAppsModel?)

    fun setDontShowAgain(dontShowAgain: Boolean)
}
