/*
 * Dagger factory for SavingsNavigationOptions; get() resolves the session-state and RallaTix
 * repository Providers on each call and passes them to newInstance, which calls the constructor in
 * that order.
 */
package savings.navigation

import dagger.internal.Factory
import javax.inject.Provider
import app.poland.session.PolandSessionState
import app.rallatix.repository.RallaTixRepository

@Suppress("ktlint:standard:function-naming")
class SavingsNavigationProvider constructor(
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
    private val rallaTixRepositoryProvider: Provider<RallaTixRepository>
) : Factory<SavingsNavigationOptions> {

    /**
     * Nothing is cached here, so each call builds a new SavingsNavigationOptions from whatever the
     * Providers return.
     */
    override fun get(): SavingsNavigationOptions {
        return newInstance(sessionLocalDataSourceProvider.get(), rallaTixRepositoryProvider.get())
    }

    companion object {

        /**
         * Stores the Providers unresolved until get() runs.
         */
        @JvmStatic
        fun create(
            sessionLocalDataSourceProvider: Provider<PolandSessionState>,
            rallaTixRepositoryProvider: Provider<RallaTixRepository>
        ): SavingsNavigationProvider {
            return SavingsNavigationProvider(sessionLocalDataSourceProvider, rallaTixRepositoryProvider)
        }

        @JvmStatic
        fun newInstance(
            sessionLocalDataSource: PolandSessionState,
            rallaTixRepository: RallaTixRepository
        ): SavingsNavigationOptions {
            return SavingsNavigationOptions(sessionLocalDataSource, rallaTixRepository)
        }
    }
}
