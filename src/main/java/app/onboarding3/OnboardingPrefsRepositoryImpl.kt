/*
 * Keeps onboarding progress, cancellation, display flags and permission-dialog flags in the user
 * preferences of UserSessionStore. Reads go through getUserPref(). Writes go through
 * updateUserPref, whose blocks run with the preference object as receiver and assign only the
 * fields they name.
 */
package app.onboarding3

import com.calnono.one.domain.common.locale.Language
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.locale2.LanguageStore
import onboarding.OnboardingHost
import app.settings.models.GlobalPositionSettingsModel
import app.settings.models.OnboardingPermissionsConfigModel
import app.settings.models.StringListSource
import steps.CompletedStepsSource
import app.user.session.UserSessionStore

@AppScope
@ContributesBinding(scope = AppScope::class)
class OnboardingPrefsRepositoryImpl (
    private val userPrefsLocalDataSource: UserSessionStore,
    private val appConfigRepository: AppConfigRepositoryImpl,
    private val languageRepository: LanguageStore,
) : OnboardingHost {

    override fun getNavigator(): StringListSource =
        CompletedStepsSource(userPrefsLocalDataSource.getUserPref().firstLoginPref.onboardingStepsCompleted)

    /**
     * Throws NullPointerException when Language.create returns null for the stored app language;
     * there is no fallback.
     */
    override fun getLanguage(): Language =
        Language.create(languageRepository.appLanguage)!!

    override fun goToStep(fragmentStep: String) {
        userPrefsLocalDataSource.updateUserPref { val userPrefDTO = this
            // Copies the list, appends the step only if absent and assigns the copy back, so
            // repeats are ignored. Example: [a, b] with b stays [a, b], and with c becomes [a, b,
            // c].
            userPrefDTO.firstLoginPref.onboardingStepsCompleted = userPrefDTO.firstLoginPref.onboardingStepsCompleted
                .toMutableList()
                .apply {
                    if (!contains(fragmentStep)) {
                        add(fragmentStep)
                    }
                }
        }
    }

    override fun cancelOnboarding(cancelOnboarding: Boolean) {
        userPrefsLocalDataSource.updateUserPref { val userPrefDTO = this
            // showOnboarding becomes false for either argument, and only onboardingCancelled
            // follows it. The version falls back to 1 when the config returns no integer.
            userPrefDTO.firstLoginPref.showOnboarding = false
            userPrefDTO.firstLoginPref.onboardingVersion = appConfigRepository.getInteger("onboardingVersion") ?: 1
            userPrefDTO.firstLoginPref.onboardingCancelled = cancelOnboarding
        }
    }

    override fun getConfig(): GlobalPositionSettingsModel {
        return with(userPrefsLocalDataSource.getUserPref()) {
            GlobalPositionSettingsModel(
                showBalance = financialYourMoney ?: false,
                showGraph = financialGraph ?: false,
                showCredit = financialYourFinance ?: false
            )
        }
    }

    override fun setConfig(config: GlobalPositionSettingsModel) {
        userPrefsLocalDataSource.updateUserPref {
            financialYourMoney = config.showBalance
            financialGraph = config.showGraph
            financialYourFinance = config.showCredit
        }
    }

    override fun setPermissionsConfig(onboardingPermissionsConfigModel: OnboardingPermissionsConfigModel) {
        userPrefsLocalDataSource.updateUserPref {
            // A null value in the model leaves the stored dialog flag as it was, so either flag
            // can be updated alone.
            onboardingPermissionsConfigModel.showLocation?.let { v ->
                firstLoginPref.showLocationDialog = v
            }
            onboardingPermissionsConfigModel.showNotifications?.let { v ->
                firstLoginPref.showNotificationsDialog = v
            }
        }
    }
}
