/*
 * Lists every value returned by SendMoneyNavigation.values() as a NavigationResolver in the
 * AppScope multibinding. A new value added there is therefore reported without any change here.
 */
package sendmoney.navigation2

import injection.config.AppScope
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class SendMoneyNavigationProvider : NavigationResolver {
    override fun getNavigations(): List<InternalNavigation> {
        return SendMoneyNavigation.values().toList()
    }
}
