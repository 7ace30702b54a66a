/*
 * Opens the feature flags screen for one navigation option. When the option's navigation equals
 * FeatureFlagsNavigation.FEATURE_FLAGS_NAVIGATION, it pushes FeatureFlagsFragment through
 * FragmentNavigation and returns Unit. Any other option gets null back.
 */
package featureflags3

import injection.config.AppScope
import app.navigation26.FragmentNavigation
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.featureflags.domain.navigation.FeatureFlagsNavigation
import com.calnono.one.featureflags.ui.feature.FeatureFlagsFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Anvil adds this handler to the AppScope set of NavigationOptionHandler bindings, so it is one of
 * the handlers bound as that type.
 */
@ContributesMultibinding(AppScope::class)
class FeatureFlagsNavigationHandler : NavigationOptionHandler {

    // Returns null when the option is not handled here.
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        if (navigationOption.navigation is FeatureFlagsNavigation
            && navigationOption.navigation == FeatureFlagsNavigation.FEATURE_FLAGS_NAVIGATION
        ) {
            FragmentNavigation.navigateToFragmentClass(
                navigator = navigator,
                fragmentClass = FeatureFlagsFragment::class.java
            )
            return Unit
        }
        return null
    }
}
