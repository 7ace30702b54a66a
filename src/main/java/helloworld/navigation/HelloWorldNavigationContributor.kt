/*
 * Contributes the hello-world navigation targets to the app-scoped multibound set of navigation
 * resolvers.
 */
package helloworld.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.helloworld.common.HelloWorldNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation23.NavigationResolver
import injection.config.AppScope
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class HelloWorldNavigationContributor : NavigationResolver {
    /**
     * Returns every constant of the enum, so a new constant is listed here without editing this
     * class.
     */
    override fun getNavigations(): List<InternalNavigation> =
        HelloWorldNavigation.entries
}
