/*
 * Binds fixed Poland send-money navigations into the app scope and replaces the default
 * NavigationDestinations binding.
 */
package sendmoney.navigation

import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import navigation.model.NavigationDestinations

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    boundType = NavigationDestinations::class,
    replaces = [NavigationDestinations.DefaultNavigationDestinations::class]
)
class PolandSendMoneyNavigationOptions : NavigationDestinations {

    /**
     * Both answers are constants, so the first and last navigations never depend on state or
     * input.
     */
    override fun getLastNavigation(): PolandSendMoneyNavigation =
        PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_INTERNAL_TRANSFER

    override fun getFirstNavigation(): PolandSendMoneyNavigation =
        PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_TRANSFER
}
