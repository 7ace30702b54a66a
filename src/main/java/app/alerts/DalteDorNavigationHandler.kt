package app.alerts

import injection.config.AppScope as b_2
import com.calnono.one.daltedor.domain.navigation.DalteDorNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragmentClass

@b_2
@ContributesMultibinding(
    scope = b_2::class
)
/**
 * Contributed to the set of NavigationOptionHandler bindings. It returns null for every option
 * whose navigation is not an DalteDorNavigation.
 */
class DalteDorNavigationHandler(
    private val coreFragmentProvider: ScreenProvider
) : NavigationOptionHandler {

    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption) = when {
        navigationOption.navigation is DalteDorNavigation -> {
            // Only ALERTS_MANAGEMENT_HOME leads to a navigator call. Any other
            // DalteDorNavigation value also yields null.
            when (navigationOption.navigation) {
                DalteDorNavigation.ALERTS_MANAGEMENT_HOME ->
                    navigator.navigateToFragmentClass(coreFragmentProvider.offersScreen)

                else -> null
            }
        }

        else -> null
    }
}
