/*
 * Answers once from stored user preferences whether the location dialog is due, clearing the
 * one-time flag on the first true answer.
 */
package startup.prompts

import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.squareup.anvil.annotations.ContributesBinding
import app.garravan.GarraVanRepository
import app.user.session.UserSessionStore

@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class LocationDialogChecker(
    private val userPrefsLocalDataSource: UserSessionStore
) : GarraVanRepository {
    override fun isLocationEnabled(): Boolean {
        var functionResult = false
        val data: UserPrefDTO = userPrefsLocalDataSource.getUserPref()
        // The first call after the flag is set returns true. Every later call returns false until
        // something sets the flag again.
        if (data.firstLoginPref.showLocationDialog) {
            userPrefsLocalDataSource.updateUserPref {
                firstLoginPref.showLocationDialog = false
            }
            functionResult = true
        }
        return functionResult
    }
}
