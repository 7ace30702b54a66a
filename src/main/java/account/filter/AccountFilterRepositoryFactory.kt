/*
 * Dagger factory for AccountFilterRepositoryImpl: create wraps a Provider of
 * AccountFilterDataSource, and get resolves that Provider at call time and passes the data source
 * to newInstance, giving a new repository on each call.
 */
package account.filter

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class AccountFilterRepositoryFactory(private val accountFilterDataSource: Provider<AccountFilterDataSource>) : Factory<AccountFilterRepositoryImpl> {
    override fun get() = newInstance(this.accountFilterDataSource.get())

    companion object {
        @MethodMarker
        fun create(accountFilterDataSource: Provider<AccountFilterDataSource>) = AccountFilterRepositoryFactory(accountFilterDataSource)

        @MethodMarker
        fun newInstance(accountFilterDataSource: AccountFilterDataSource) = AccountFilterRepositoryImpl(accountFilterDataSource)
    }
}
