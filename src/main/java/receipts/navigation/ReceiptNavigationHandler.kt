/*
 * Adds to the app-scoped set of navigation resolvers a handler whose navigations are all receipt
 * navigation constants, listed in declaration order.
 */
package receipts.navigation

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class ReceiptNavigationHandler : NavigationResolver {
    override fun getNavigations(): List<InternalNavigation> = ReceiptNavigation.values().toList()
}
