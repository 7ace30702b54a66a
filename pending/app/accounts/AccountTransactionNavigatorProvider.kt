/*
 * Dagger-style factory for AccountTransactionNavigatorImpl: create wraps a Provider of
 * AccountsNavigator, and get asks that provider for an AccountsNavigator on every call and hands
 * it to newNavigator.
 */
package app.accounts

import accounts.navigation2.AccountsNavigator
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class AccountTransactionNavigatorProvider(
    private val accountsNavigatorProvider: Provider<AccountsNavigator>
) : Factory<AccountTransactionNavigator.AccountTransactionNavigatorImpl> {
    /**
     * Nothing is cached here, so each call builds a new Impl; any single-instance behaviour has to
     * come from the scope or the caller.
     */
    override fun get(): AccountTransactionNavigator.AccountTransactionNavigatorImpl {
        return newNavigator(
            accountsNavigator = accountsNavigatorProvider.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            accountsNavigatorProvider: Provider<AccountsNavigator>
        ): AccountTransactionNavigatorProvider {
            return AccountTransactionNavigatorProvider(
                accountsNavigatorProvider = accountsNavigatorProvider
            )
        }

        @MethodMarker
        fun newNavigator(
            accountsNavigator: AccountsNavigator
        ) = AccountTransactionNavigator.AccountTransactionNavigatorImpl(
            accountsNavigator = accountsNavigator
        )
    }
}
