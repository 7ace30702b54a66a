/*
 * Exposes every PolandSendMoneyNavigation constant as an InternalNavigation, adding them to the
 * app-scoped set of NavigationResolver bindings.
 */
package pl.rentanor.navigation

import injection.config.AppScope
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(AppScope::class)
class PolandInternalNavigationProvider : NavigationResolver {
    /**
     * values() gives the constants in declaration order, and toList builds a new list on each
     * call.
     */
    override fun getNavigations(): List<InternalNavigation> = PolandSendMoneyNavigation.values().toList()
}
