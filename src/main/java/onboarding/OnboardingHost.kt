/*
 * Contract that onboarding steps use to reach their host: get the navigator list and the language,
 * move to a step by its string key, cancel, and read or store the settings and permissions config.
 */
package onboarding

import app.settings.models.GlobalPositionSettingsModel
import app.settings.models.OnboardingPermissionsConfigModel
import app.settings.models.StringListSource

import com.calnono.one.domain.common.locale.Language

interface OnboardingHost {
    fun getNavigator(): StringListSource
    fun getLanguage(): Language
    fun goToStep(fragmentStep: String)
    fun cancelOnboarding(cancelOnboarding: Boolean)
    fun getConfig(): GlobalPositionSettingsModel?
    fun setConfig(config: GlobalPositionSettingsModel)
    fun setPermissionsConfig(onboardingPermissionsConfigModel: OnboardingPermissionsConfigModel)
}
