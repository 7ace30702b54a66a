/*
 * Handles PENSIONS_HOME by showing the wallet screen from the injected ScreenProvider and leaves
 * every other option to other handlers.
 */
package pensions.navigation

import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragmentClass as navigateToFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pensions.common.navigation.PensionsNavigation
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(scope = injection.config.AppScope::class)
class PensionsNavigationHandler(private val coreFragmentProvider: ScreenProvider) : NavigationOptionHandler {
    // Returns null when the option is not handled here.
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        return when (navigationOption.navigation) {
            PensionsNavigation.PENSIONS_HOME -> {
                // The target fragment is read from the provider at navigation time, not at
                // construction.
                navigator.navigateToFragment(coreFragmentProvider.walletScreen)
                // Unit marks the option as handled; the else branch returns null.
                Unit
            }
            else -> null
        }
    }
}
