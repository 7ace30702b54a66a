/*
 * Decides at startup whether onboarding should show. It reads a disable flag and two version
 * numbers from the settings store and compares them with the onboarding version saved in the
 * user's prefs. When a relaunch applies, it first rewrites the prefs so onboarding starts over,
 * then returns true.
 */
package app.onboarding.eligibility

import app.config.SettingsStore
import app.user.session.UserSessionStore
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject
import onboarding2.OnboardingStartUpRepository

@ContributesBinding(AppScope::class)
@AppScope
class OnboardingEligibilityImpl @Inject constructor(
    private val staticAppConfig: SettingsStore,
    private val userPrefsLocalDataSource: UserSessionStore
) : OnboardingStartUpRepository {
    override fun isStarted(): Boolean {
        val disableB5WOnboarding = staticAppConfig.getBoolean("disableOnboarding")
        val b5WOnboardingVersionMax = staticAppConfig.getInt("onboardingVersion")
        // A missing relaunch version counts as 0, which never falls in a range that starts at a
        // stored version plus one, as long as stored versions are not negative.
        val b5WOnboardingVersionMin = staticAppConfig.getInt("onboardingRelaunchVersion") ?: 0
        // When the disable flag is set, the result is false and the prefs are never read.
        return if (!disableB5WOnboarding) {
            val userPref = userPrefsLocalDataSource.getUserPref()
            val onboardingVersion = userPref.firstLoginPref.onboardingVersion
            // With no max version configured, the saved showOnboarding flag decides.
            if (b5WOnboardingVersionMax == null) {
                userPref.firstLoginPref.showOnboarding
            } else {
                // Relaunch when the relaunch version is above the user's version and not above the max version
                if (b5WOnboardingVersionMin in onboardingVersion + 1..b5WOnboardingVersionMax) {
                    // Saving the max version stops the relaunch from repeating. Example: user at
                    // 2, relaunch 3, max 5: 3 is in 3..5, so the prefs are reset and the saved
                    // version becomes 5. On the next call the range is 6..5, which is empty, and
                    // the saved flag decides.
                    userPrefsLocalDataSource.updateUserPref {
                        applyOnboardingPrefs(b5WOnboardingVersionMax)
                    }
                    true
                } else {
                    userPref.firstLoginPref.showOnboarding
                }
            }
        } else {
            false
        }
    }


    /**
     * Resets onboarding progress: shows it again, clears the cancelled flag and the completed
     * steps, and records the max version.
     */
    private fun UserPrefDTO.applyOnboardingPrefs(b5WOnboardingVersionMax: Int) {
        firstLoginPref.showOnboarding = true
        firstLoginPref.onboardingVersion = b5WOnboardingVersionMax
        firstLoginPref.onboardingCancelled = false
        firstLoginPref.onboardingStepsCompleted = emptyList()
    }
}
