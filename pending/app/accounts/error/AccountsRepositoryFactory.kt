/*
 * Dagger factory for AccountsRepository that holds one Provider per constructor dependency. get()
 * asks each provider for a value at call time and passes the seven values, in constructor order,
 * to provideAccountsRepository, which calls the constructor directly. create only wraps the
 * providers in a new factory. No instance is cached here, so each get() builds a new repository;
 * any app-scope reuse has to come from whatever owns the factory.
 */
package app.accounts.error

import account.local.AccountOrderingDataSource
import account.remote.AccountsRemoteDataSource
import account.repository.AccountDetailRepository
import dagger.internal.Factory
import javax.inject.Provider
import app.poland.session.PolandSessionState
import app.selectedaccount.SelectedAccountStore
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.publicfiles.app.config.AppConfigRepository

class AccountsRepositoryFactory(
    private val accountLocalDataSource: Provider<AccountOrderingDataSource>,
    private val accountsRemoteDataSource: Provider<AccountsRemoteDataSource>,
    private val accountSelectionDataSource: Provider<SelectedAccountStore>,
    private val accountDetailDataSource: Provider<AccountDetailRepository>,
    private val appConfigRepository: Provider<AppConfigRepository>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val timeManager: Provider<TimeManager>,
) : Factory<AccountsRepository> {

    /**
     * The providers are not asked for values until this call, so building the factory does not
     * create any dependency.
     */
    override fun get(): AccountsRepository {
        return provideAccountsRepository(accountLocalDataSource.get(), accountsRemoteDataSource.get(), accountSelectionDataSource.get(), accountDetailDataSource.get(), appConfigRepository.get(), sessionLocalDataSource.get(), timeManager.get())
    }

    companion object {
        @JvmStatic
        fun create(
            accountLocalDataSource: Provider<AccountOrderingDataSource>,
            accountsRemoteDataSource: Provider<AccountsRemoteDataSource>,
            accountSelectionDataSource: Provider<SelectedAccountStore>,
            accountDetailDataSource: Provider<AccountDetailRepository>,
            appConfigRepository: Provider<AppConfigRepository>,
            sessionLocalDataSource: Provider<PolandSessionState>,
            timeManager: Provider<TimeManager>,
        ): AccountsRepositoryFactory {
            return AccountsRepositoryFactory(accountLocalDataSource, accountsRemoteDataSource, accountSelectionDataSource, accountDetailDataSource, appConfigRepository, sessionLocalDataSource, timeManager)
        }

        @JvmStatic
        fun provideAccountsRepository(
            accountLocalDataSource: AccountOrderingDataSource,
            accountsRemoteDataSource: AccountsRemoteDataSource,
            accountSelectionDataSource: SelectedAccountStore,
            accountDetailDataSource: AccountDetailRepository,
            appConfigRepository: AppConfigRepository,
            sessionLocalDataSource: PolandSessionState,
            timeManager: TimeManager,
        ): AccountsRepository {
            return AccountsRepository(accountLocalDataSource, accountsRemoteDataSource, accountSelectionDataSource, accountDetailDataSource, appConfigRepository, sessionLocalDataSource, timeManager)
        }
    }
}
