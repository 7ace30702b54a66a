/*
 * Reports every BlikNavigation constant as a handled navigation and is contributed to the AppScope
 * set of NavigationResolver bindings.
 */
package app.blik.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation23.NavigationResolver

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class BlikNavigationProvider : NavigationResolver {

    /**
     * values() returns a new array on each call, in declaration order.
     */
    override fun getNavigations(): List<InternalNavigation> =
        BlikNavigation.values().toList()
}
