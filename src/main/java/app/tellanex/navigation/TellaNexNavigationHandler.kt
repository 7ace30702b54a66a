/*
 * Opens the beneficiaries screen from the injected ScreenProvider when a navigation option carries
 * TellaNexNavigation.PRIVATE_MENU, returning Unit in that case and null for every other option.
 */
package app.tellanex.navigation

import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragmentClass as openFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.menu.common.navigation.TellaNexNavigation
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton

/**
 * Anvil adds this handler to a Singleton-scoped multibound set of NavigationOptionHandler.
 */
@ContributesMultibinding(Singleton::class)
class TellaNexNavigationHandler(
    private val coreFragmentProvider: ScreenProvider
) : NavigationOptionHandler {
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? {
        if (navigationOption.navigation is TellaNexNavigation && navigationOption.navigation == TellaNexNavigation.PRIVATE_MENU) {
            navigator.openFragment(
                clazz = coreFragmentProvider.beneficiariesScreen,
            )
            return Unit
        }
        // Null reports that this handler took no action for the option.
        return null
    }
}
