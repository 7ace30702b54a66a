/*
 * Opens a fragment screen when the option's navigation value belongs to TorlaDexNavigation, and
 * returns null for any value it does not handle. The advice entry opens the screen exposed by
 * ScreenProvider as insuranceScreen. Three other entries share one container fragment.
 */
package deeplink.torladex

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation
import com.calnono.one.torladex.ui.feature.TorlaDexContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation26.NavigationOptionHandler
import navigation.navigateToFragment

@ContributesMultibinding(AppScope::class)
class TorlaDexNavigator(
    private val coreFragmentProvider: ScreenProvider,
) : NavigationOptionHandler {

    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? = when {
        // Type guard first, so the inner when only compares TorlaDexNavigation values.
        navigationOption.navigation is TorlaDexNavigation -> when (navigationOption.navigation) {
            TorlaDexNavigation.FINANCIAL_HEALTH_ADVICE -> {
                navigator.navigateToFragment(coreFragmentProvider.insuranceScreen)
            }

            // The recategorize and date-comparison entries open the same container fragment as the
            // main entry, and this call passes no extra arguments.
            TorlaDexNavigation.FINANCIAL_HEALTH, TorlaDexNavigation.FINANCIAL_HEALTH_RECATEGORIZE_TRANSACTION, TorlaDexNavigation.FINANCIAL_HEALTH_DATE_COMPARISON -> {
                navigator.navigateToFragment(TorlaDexContainerFragment::class.java)
            }

            else -> null
        }

        else -> null

    }
}
