/*
 * Routes HelloWorld2 navigation options to a screen. For HELLO_WORLD_V2_HOME, navigate opens a new
 * HelloWorld2ContainerFragment and returns Unit; for every other option it returns null. The class
 * is contributed as one entry in a set of NavigationOptionHandler bindings.
 */
package app.helloworld.navigation

import injection.config.AppScope as b_2
import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragment as showFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.helloworld.domain.HelloWorld2Navigation
import com.calnono.one.helloworld.ui.HelloWorld2ContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

@b_2
@ContributesMultibinding(b_2::class)
class HelloWorld2NavigationHandler : NavigationOptionHandler {
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        if (navigationOption.navigation is HelloWorld2Navigation) {
            when (navigationOption.navigation) {
                // This is the only branch, so any other HelloWorld2Navigation value falls out of
                // the when without a match.
                HelloWorld2Navigation.HELLO_WORLD_V2_HOME -> {
                    navigator.showFragment(HelloWorld2ContainerFragment())
                    return Unit
                }
            }
        }
        // Not handled here
        return null
    }
}
