/*
 * Turns HelloWorld2Navigation requests into navigation options and is contributed through Anvil
 * into the AppScope set of NavigationOptionResolver implementations. HELLO_WORLD_V2_HOME yields an
 * AVAILABLE NavigationOption that carries the given navigation data, which may be null. Any other
 * navigation returns null.
 */
package app.navigation4

import app.navigation23.NavigationOptionResolver
import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.helloworld.domain.HelloWorld2Navigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(
    scope = AppScope::class
)
class HelloWorld2NavigationOptionProvider : NavigationOptionResolver {

    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? =
        when(navigation) {
            is HelloWorld2Navigation -> when(navigation) {
                HelloWorld2Navigation.HELLO_WORLD_V2_HOME -> NavigationOption(
                    navigation = navigation,
                    navigationData = navigationData,
                    availabilityType = AvailabilityType.AVAILABLE,
                )
            }
            else -> null
        }
}
