/*
 * Onboarding navigation contract in which every member has a default body. A nested implementation
 * is bound to the interface in AppScope through Anvil.
 */
package app.onboarding

import app.kids.onboarding.KidsOnboardingPermissionsConfigModel
import app.kids.onboarding.KidsOnboardingSource
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

interface OnboardingNavigator {

    val currentStep: KidsOnboardingSource
        get() = TODO("Not implemented yet")

    fun navigateToStep(fragmentStep: String) {
        TODO("Not implemented yet")
    }

    fun setCancelOnboarding(cancelOnboarding: Boolean) {
        TODO("Not implemented yet")
    }

    fun onStepResult(param: KidsOnboardingPermissionsConfigModel) {
        TODO("Not implemented yet")
    }

    /**
     * Overrides nothing, so each call runs the interface's default body.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class OnboardingNavigatorImpl: OnboardingNavigator
}
