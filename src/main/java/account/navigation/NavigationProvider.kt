/*
 * Exposes every AccountNavigation constant through the NavigationResolver binding. The list is the
 * enum's entries, so a newly added constant is included with no change here.
 */
package account.navigation

import injection.config.AppScope
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class NavigationProvider : app.navigation23.NavigationResolver {
    override fun getNavigations(): List<InternalNavigation> = AccountNavigation.entries
}
