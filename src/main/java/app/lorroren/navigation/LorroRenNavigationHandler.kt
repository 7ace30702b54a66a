/*
 * Claims the four LorroRen other-banks options and sends each to the locations screen class from
 * ScreenProvider, returning Unit. Anything else, including other LorroRen values, returns null.
 */
package app.lorroren.navigation

import injection.config.AppScope
import app.navigation26.navigateToFragmentClass
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.lorroren.common.navigation.LorroRenNavigation
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Anvil contributes it to the AppScope set of NavigationOptionHandler bindings, alongside the
 * personal-area handler.
 */
@ContributesMultibinding(AppScope::class)
class LorroRenNavigationHandler(
    private val fragmentProvider: ScreenProvider
) : NavigationOptionHandler {

    // Returns Unit when the option was handled here, null otherwise
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        if (navigationOption.navigation is LorroRenNavigation) {
            // Any LorroRenNavigation value not listed takes the empty else branch, leaves the if and
            // also returns null.
            when (navigationOption.navigation) {
                // Config and all three clear variants share one destination; the differences
                // between the clear variants are not acted on here.
                LorroRenNavigation.CONFIG_OTHER_BANKS
                , LorroRenNavigation.CLEAR_OTHER_BANKS_FROM_GP
                , LorroRenNavigation.CLEAR_OTHER_BANKS_AND_GO_GP
                , LorroRenNavigation.CLEAR_OTHER_BANKS_AND_GO_FINANCIAL_HEALTH -> {
                    // Uses the top-level navigateToFragmentClass import, not the
                    // FragmentNavigation object that the personal-area handler calls.
                    navigateToFragmentClass(navigator, fragmentProvider.locationsScreen)
                    return Unit
                }
                else -> {}
            }
        }
        return null
    }
}
