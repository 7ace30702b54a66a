/*
 * Builds AccountAliasRepository for a Dagger-style object graph from five providers. get()
 * resolves every provider at call time and passes the results to createAccountAliasRepository, so
 * each get() call constructs a new repository. create only wraps the providers in a factory, while
 * createAccountAliasRepository takes instances that are already resolved. All three paths pass the
 * dependencies in constructor order, so that order must stay in step with the repository's
 * constructor.
 */
package account.repository

import accounts.ordering.AccountsRepository
import app.poland.session.PolandSessionState
import app.dravazo.DravaZoRepository
import app.selectedaccount.SelectedAccountStore
import javax.inject.Provider
import dagger.internal.Factory

class AccountAliasRepositoryFactory(
    private val accountLocalDataSource: Provider<AccountsRepository>,
    private val dravaZoRemoteDataSource: Provider<DravaZoRepository>,
    private val accountSelectionDataSource: Provider<SelectedAccountStore>,
    private val accountDetailDataSource: Provider<AccountDetailRepository>,
    private val sessionLocalDataSource: Provider<PolandSessionState>
) : Factory<AccountAliasRepository> {
    /**
     * Providers are read on each call, not when the factory is built, so each call picks up
     * whatever the providers currently supply.
     */
    override fun get(): AccountAliasRepository =
        createAccountAliasRepository(
            accountLocalDataSource.get(),
            dravaZoRemoteDataSource.get(),
            accountSelectionDataSource.get(),
            accountDetailDataSource.get(),
            sessionLocalDataSource.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            accountLocalDataSource: Provider<AccountsRepository>,
            dravaZoRemoteDataSource: Provider<DravaZoRepository>,
            accountSelectionDataSource: Provider<SelectedAccountStore>,
            accountDetailDataSource: Provider<AccountDetailRepository>,
            sessionLocalDataSource: Provider<PolandSessionState>
        ): AccountAliasRepositoryFactory {
            return AccountAliasRepositoryFactory(
                accountLocalDataSource,
                dravaZoRemoteDataSource,
                accountSelectionDataSource,
                accountDetailDataSource,
                sessionLocalDataSource
            )
        }

        // Skips the providers entirely and is usable wherever the dependencies are already at
        // hand.
        @JvmStatic
        fun createAccountAliasRepository(
            accountLocalDataSource: AccountsRepository,
            dravaZoRemoteDataSource: DravaZoRepository,
            accountSelectionDataSource: SelectedAccountStore,
            accountDetailDataSource: AccountDetailRepository,
            sessionLocalDataSource: PolandSessionState
        ): AccountAliasRepository {
            return AccountAliasRepository(
                accountLocalDataSource,
                dravaZoRemoteDataSource,
                accountSelectionDataSource,
                accountDetailDataSource,
                sessionLocalDataSource
            )
        }
    }
}
