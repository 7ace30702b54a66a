/*
 * Publishes every HelpCenterNavigation constant as an internal navigation through an AppScope
 * multibinding of NavigationResolver.
 */
package app.helpcenter2

import injection.config.AppScope
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class HelpCenterNavigationRouter : NavigationResolver {
    /**
     * Builds a new list from values() on each call, in declaration order.
     */
    override fun getNavigations(): List<InternalNavigation> = HelpCenterNavigation.values().toList()
}
