/*
 * Builds AccountDetailRepository from three providers, in the same pattern as the alias repository
 * factory. get() resolves each provider on every call and constructs a new repository through
 * createAccountDetailRepository. create only wraps the providers. createAccountDetailRepository
 * takes resolved instances and passes them in constructor order, so any change to the repository's
 * parameters must be made in all three places.
 */
package account.repository

import accounts.ordering.AccountsRepository
import accounts.remote.AccountsRemoteDataSource
import app.selectedaccount.SelectedAccountStore
import javax.inject.Provider
import dagger.internal.Factory

class AccountDetailRepositoryFactory(
    private val accountLocalDataSource: Provider<AccountsRepository>,
    private val accountsRemoteDataSource: Provider<AccountsRemoteDataSource>,
    private val accountSelectionDataSource: Provider<SelectedAccountStore>,
) : Factory<AccountDetailRepository> {
    override fun get(): AccountDetailRepository =
        createAccountDetailRepository(
            accountLocalDataSource.get(),
            accountsRemoteDataSource.get(),
            accountSelectionDataSource.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            accountLocalDataSource: Provider<AccountsRepository>,
            accountsRemoteDataSource: Provider<AccountsRemoteDataSource>,
            accountSelectionDataSource: Provider<SelectedAccountStore>,
        ): AccountDetailRepositoryFactory {
            return AccountDetailRepositoryFactory(
                accountLocalDataSource,
                accountsRemoteDataSource,
                accountSelectionDataSource,
            )
        }

        @JvmStatic
        fun createAccountDetailRepository(
            accountLocalDataSource: AccountsRepository,
            accountsRemoteDataSource: AccountsRemoteDataSource,
            accountSelectionDataSource: SelectedAccountStore,
        ): AccountDetailRepository {
            return AccountDetailRepository(
                accountLocalDataSource,
                accountsRemoteDataSource,
                accountSelectionDataSource,
            )
        }
    }
}
