/*
 * Contributes all HelloWorld2Navigation entries, in declaration order, to the AppScope multibound
 * set of NavigationResolver implementations.
 */
package app.navigation4

import app.navigation23.NavigationResolver
import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.helloworld.domain.HelloWorld2Navigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(
    scope = AppScope::class
)
class HelloWorld2NavigationProvider : NavigationResolver {
    override fun getNavigations(): List<InternalNavigation> = HelloWorld2Navigation.entries
}
