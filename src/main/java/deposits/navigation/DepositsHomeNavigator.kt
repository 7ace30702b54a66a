/*
 * Opens the deposits home screen when a navigation option's navigation value is DEPOSITS_HOME, and
 * returns null for any other value. Anvil contributes the handler to the Singleton-scoped set of
 * NavigationOptionHandler bindings.
 */
package deposits.navigation

import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragmentClass
import com.calnono.one.deposits.domain.navigation.DepositsNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesMultibinding(Singleton::class)
class DepositsHomeNavigator @Inject constructor(
    private val fragmentProvider: ScreenProvider
) : NavigationOptionHandler {
    /**
     * The nullable Unit result shows whether this handler acted: Unit means the option was
     * handled, null means it was not.
     */
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        return when (navigationOption.navigation) {
            DepositsNavigation.DEPOSITS_HOME -> {
                // The target fragment class comes from the injected ScreenProvider.
                navigator.navigateToFragmentClass(fragmentProvider.depositsHome)
                Unit
            }

            else -> null
        }
    }
}
