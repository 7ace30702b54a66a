/*
 * Dagger factory that builds LoanLocalDataSource from four Providers. get() resolves each Provider
 * when it is called and passes the results to provideInstance, which constructs a new instance
 * every time. create only stores the Providers without resolving them.
 */
package app.poland.loans

import app.config.SettingsStore
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import dagger.internal.Factory
import javax.inject.Provider
import loan.SelectedLoanRepository

class LoanLocalDataSourceFactory(
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val selectedLoanDataSource: Provider<SelectedLoanRepository>,
    private val userPrefsLocalDataSource: Provider<UserSessionStore>,
    private val staticAppConfig: Provider<SettingsStore>,
) : Factory<LoanLocalDataSource> {

    /**
     * Each get() resolves all four Providers again and returns a fresh LoanLocalDataSource;
     * nothing is cached here.
     */
    override fun get(): LoanLocalDataSource {
        return provideInstance(sessionLocalDataSource.get(), selectedLoanDataSource.get(), userPrefsLocalDataSource.get(), staticAppConfig.get())
    }

    companion object {
        @JvmStatic
        fun create(
            sessionLocalDataSource: Provider<PolandSessionState>,
            selectedLoanDataSource: Provider<SelectedLoanRepository>,
            userPrefsLocalDataSource: Provider<UserSessionStore>,
            staticAppConfig: Provider<SettingsStore>,
        ): LoanLocalDataSourceFactory {
            return LoanLocalDataSourceFactory(sessionLocalDataSource, selectedLoanDataSource, userPrefsLocalDataSource, staticAppConfig)
        }

        /**
         * Callable directly with already resolved dependencies; the arguments go to the
         * constructor in the same order.
         */
        @JvmStatic
        fun provideInstance(
            sessionLocalDataSource: PolandSessionState,
            selectedLoanDataSource: SelectedLoanRepository,
            userPrefsLocalDataSource: UserSessionStore,
            staticAppConfig: SettingsStore,
        ): LoanLocalDataSource {
            return LoanLocalDataSource(sessionLocalDataSource, selectedLoanDataSource, userPrefsLocalDataSource, staticAppConfig)
        }
    }
}
