/*
 * Registers every PolandMobileAuthNavigation enum constant in the AppScope set of
 * NavigationResolver bindings. getNavigations() returns the constants in their declaration order.
 */
package mobileauth.navigation

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class PolandMobileAuthNavigationRegistry : NavigationResolver {
    /**
     * Builds a new list on each call.
     */
    override fun getNavigations(): List<InternalNavigation> = enumValues<PolandMobileAuthNavigation>().toList()
}
