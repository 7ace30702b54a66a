/*
 * Declares how to open the account transaction detail screen, with an implementation that Anvil
 * binds in AppScope and that delegates to AccountsNavigator.
 */
package app.accounts

import accounts.navigation2.AccountsNavigator
import app.account.model.AccountTransactionModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface AccountTransactionNavigator {
    fun navigateToAccountTransactionDetail(accountTransactionModel: AccountTransactionModel? = null)

    @AppScope
    @ContributesBinding(AppScope::class)
    class AccountTransactionNavigatorImpl(
        private val accountsNavigator: AccountsNavigator
    ) : AccountTransactionNavigator {

        override fun navigateToAccountTransactionDetail(
            accountTransactionModel: AccountTransactionModel?
        ) {
            // Only whether a model was given is passed on, not the model itself, so the default
            // null call passes false.
            accountsNavigator.showNewTransactionDetail(accountTransactionModel != null)
        }
    }
}
