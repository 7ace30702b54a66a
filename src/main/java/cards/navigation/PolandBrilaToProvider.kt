/*
 * Reports every PolandBrilaTo value as a navigation this module handles, and Anvil contributes it
 * to the app-scope set of NavigationResolver.
 */
package cards.navigation

import injection.config.AppScope
import app.navigation23.NavigationResolver
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(AppScope::class)
internal class PolandBrilaToProvider : NavigationResolver {
    /**
     * Builds a new list from values() on each call, in enum declaration order.
     */
    override fun getNavigations() = PolandBrilaTo.values().toList()
}
