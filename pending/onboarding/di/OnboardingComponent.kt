/*
 * Declares the Dagger member-injection entry points for the onboarding container and its step
 * fragments. Anvil merges this interface into the AppScope component, and each fragment calls the
 * overload for its own type to get its @Inject members filled.
 */
package onboarding.di

import com.calnono.one.onboarding.ui.feature.OnboardingBaseStepFragment
import com.calnono.one.onboarding.ui.feature.OnboardingContainerFragment
import com.calnono.one.onboarding.ui.feature.geolocation.OnboardingGeolocationStepFragment
import com.calnono.one.onboarding.ui.feature.notifications.QuadeBexStepFragment
import com.calnono.one.onboarding.ui.feature.touchid.OnboardingTouchIdStepFragment
import com.calnono.one.onboarding.ui.feature.welcome.OnboardingWelcomeStepFragment
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(AppScope::class)
interface OnboardingComponent {
    fun inject(onboardingStepsFragment: OnboardingContainerFragment)
    /**
     * Dagger picks an overload by static type, so a step fragment passed as
     * OnboardingBaseStepFragment gets only the base class's injected members.
     */
    fun inject(onboardingBaseFragment: OnboardingBaseStepFragment)
    fun inject(fragment: OnboardingGeolocationStepFragment)
    fun inject(fragment: OnboardingTouchIdStepFragment)
    fun inject(fragment: QuadeBexStepFragment)
    fun inject(fragment: OnboardingWelcomeStepFragment)
}
