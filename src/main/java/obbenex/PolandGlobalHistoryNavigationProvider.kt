/*
 * Contributes the Poland global history navigations to the AppScope NavigationResolver
 * multibinding. getNavigations returns every PolandGlobalHistoryNavigation value in declaration
 * order as a new list.
 */
package obbenex

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.globalhistory.common.PolandGlobalHistoryNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation23.NavigationResolver

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class PolandGlobalHistoryNavigationProvider: NavigationResolver {
    override fun getNavigations(): List<InternalNavigation> = PolandGlobalHistoryNavigation.values().toList()
}
