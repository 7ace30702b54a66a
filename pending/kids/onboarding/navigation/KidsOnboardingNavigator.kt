/*
 * Handles navigation options for kids onboarding. When the option's navigation is a
 * KidsOnboardingNavigation equal to KIDS_ONBOARDING, it opens KidsOnboardingContainerFragment
 * through the given FragmentNavigator and returns Unit to report that it handled the option.
 */
package kids.onboarding.navigation

import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragmentClass
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.kids.onboarding.common.navigation.KidsOnboardingNavigation
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
/**
 * Contributed in the app scope as one member of a multibound set of NavigationOptionHandler
 * instances.
 */
@ContributesMultibinding(scope = AppScope::class)
class KidsOnboardingNavigator : NavigationOptionHandler {
    // Returns null when the option is not a kids onboarding navigation
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption,
    ): Unit? =
        if (navigationOption.navigation is KidsOnboardingNavigation &&
            navigationOption.navigation == KidsOnboardingNavigation.KIDS_ONBOARDING
        ) {
            navigator.navigateToFragmentClass(KidsOnboardingContainerFragment::class.java)
            // Unit is returned explicitly rather than the result of navigateToFragmentClass, so
            // the non-null value only signals that the option was handled.
            Unit
        } else {
            null
        }
}
