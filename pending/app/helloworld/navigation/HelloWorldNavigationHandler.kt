/*
 * Routes HelloWorld navigation options to a screen. For the listed values, navigate opens a new
 * HelloWorldContainerFragment through the navigator and returns Unit; for anything else it returns
 * null. The class is contributed as one entry in a set of NavigationOptionHandler bindings.
 */
package app.helloworld.navigation

import injection.config.AppScope as b_2
import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragment as showFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.helloworld.common.HelloWorldNavigation
import com.calnono.one.helloworld.ui.feature.HelloWorldContainerFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

@b_2
@ContributesMultibinding(b_2::class)
class HelloWorldNavigationHandler : NavigationOptionHandler {
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        if (navigationOption.navigation is HelloWorldNavigation) {
            when (navigationOption.navigation) {
                // All three values open the same container. A HelloWorldNavigation value not
                // listed here matches no branch and reaches the null return.
                HelloWorldNavigation.HELLO_WORLD,
                HelloWorldNavigation.HELLO_WORLD_INPUT_SAMPLES,
                HelloWorldNavigation.HELLO_WORLD_WEBVIEW_SAMPLES -> {
                    navigator.showFragment(HelloWorldContainerFragment())
                    return Unit
                }
            }
        }
        // Not handled here
        return null
    }
}
