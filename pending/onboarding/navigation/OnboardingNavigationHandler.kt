/*
 * Routes onboarding navigation options to the onboarding container fragment and leaves every other
 * option to other handlers.
 */
package onboarding.navigation

import app.navigation26.NavigationOptionHandler
import app.navigation.navigateToFragmentClass
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.onboarding.common.navigation.OnboardingNavigation
import com.calnono.one.onboarding.ui.feature.OnboardingContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(scope = injection.config.AppScope::class)
class OnboardingNavigationHandler : NavigationOptionHandler {
    // Returns null when the option is not handled here.
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        // The type check comes first, so options from other navigation enums skip the when
        // entirely.
        if (navigationOption.navigation is OnboardingNavigation) {
            when (navigationOption.navigation) {
                // Only ONBOARDING is matched, so any other OnboardingNavigation value falls
                // through to the null return.
                OnboardingNavigation.ONBOARDING -> {
                    navigator.navigateToFragmentClass(OnboardingContainerFragment::class.java)
                    return Unit
                }
            }
        }
        return null
    }
}
