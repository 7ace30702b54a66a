/*
 * A Dagger factory that builds an AccountsRepository from four providers. Its get() resolves every
 * provider and passes the results to createRepository, so each call makes a new repository from
 * whatever instances the providers return at that moment. The companion functions are static entry
 * points: provideRepositoryFactory delegates to createFactory, which only wraps the providers, and
 * createRepository only calls the constructor.
 */
package accounts.ordering

import account.selected.SelectedOperativeAccountDataSource
import app.config.SettingsStore
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class AccountsRepositoryFactory(
    private val userPrefsDataSourceProvider: Provider<UserSessionStore>,
    private val sessionDataSourceProvider: Provider<PolandSessionState>,
    private val selectedAccountDataSourceProvider: Provider<SelectedOperativeAccountDataSource>,
    private val appConfigProvider: Provider<SettingsStore>,
) : Factory<AccountsRepository> {

    /**
     * No repository instance is kept here, so any scoping depends on the providers and on how this
     * factory is bound.
     */
    override fun get(): AccountsRepository = createRepository(
        userPrefsDataSourceProvider.get(),
        sessionDataSourceProvider.get(),
        selectedAccountDataSourceProvider.get(),
        appConfigProvider.get()
    )

    companion object {

        // Adds nothing to createFactory, and each call returns a new factory.
        @MethodMarker
        fun provideRepositoryFactory(
            userPrefsDataSourceProvider: Provider<UserSessionStore>,
            sessionDataSourceProvider: Provider<PolandSessionState>,
            selectedAccountDataSourceProvider: Provider<SelectedOperativeAccountDataSource>,
            appConfigProvider: Provider<SettingsStore>,
        ): AccountsRepositoryFactory = createFactory(
                userPrefsDataSourceProvider,
                sessionDataSourceProvider,
                selectedAccountDataSourceProvider,
                appConfigProvider
            )

        @MethodMarker
        fun createFactory(
            userPrefsDataSourceProvider: Provider<UserSessionStore>,
            sessionDataSourceProvider: Provider<PolandSessionState>,
            selectedAccountDataSourceProvider: Provider<SelectedOperativeAccountDataSource>,
            appConfigProvider: Provider<SettingsStore>
        ): AccountsRepositoryFactory = AccountsRepositoryFactory(
            userPrefsDataSourceProvider,
            sessionDataSourceProvider,
            selectedAccountDataSourceProvider,
            appConfigProvider
        )

        // Arguments are passed by position, so their order must match the AccountsRepository
        // constructor.
        @MethodMarker
        fun createRepository(
            userPrefsDataSource: UserSessionStore,
            sessionDataSource: PolandSessionState,
            selectedAccountDataSource: SelectedOperativeAccountDataSource,
            appConfig: SettingsStore
        ): AccountsRepository =
            AccountsRepository(
                userPrefsDataSource,
                sessionDataSource,
                selectedAccountDataSource,
                appConfig
            )
    }
}
