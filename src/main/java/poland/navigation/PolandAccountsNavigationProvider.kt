/*
 * Contributes every PolandAccountsNavigation value to the AppScope set of navigation resolvers.
 * The values are returned as a list in the enum's declaration order.
 */
package poland.navigation

import injection.config.AppScope
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.accounts.common.PolandAccountsNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(AppScope::class)
class PolandAccountsNavigationProvider : NavigationResolver {
    override fun getNavigations(): List<InternalNavigation> = PolandAccountsNavigation.values().toList()
}
