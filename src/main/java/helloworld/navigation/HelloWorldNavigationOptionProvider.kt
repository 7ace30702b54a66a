/*
 * Marks each hello-world navigation target as available, and is registered in the app-scoped set
 * of option resolvers. It answers only for HelloWorldNavigation values and returns null for any
 * other navigation. The navigation and its data are passed through into the option unchanged.
 */
package helloworld.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.helloworld.common.HelloWorldNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation23.NavigationOptionResolver
import injection.config.AppScope
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class HelloWorldNavigationOptionProvider : NavigationOptionResolver {
    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? =
        if (navigation is HelloWorldNavigation) {
            // This when is an expression with no else branch, so adding a constant to the enum
            // stops compilation until it is mapped here.
            when (navigation) {
                HelloWorldNavigation.HELLO_WORLD,
                HelloWorldNavigation.HELLO_WORLD_INPUT_SAMPLES,
                HelloWorldNavigation.HELLO_WORLD_WEBVIEW_SAMPLES -> NavigationOption(navigation, navigationData, AvailabilityType.AVAILABLE)
            }
        } else null
}
