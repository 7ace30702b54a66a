/*
 * Supplies ZalvoNixRepositoryImpl instances to a Dagger graph from six dependency providers.
 * create wraps the providers in a factory, get pulls a current instance from each provider at call
 * time, and newInstance performs the actual construction. Both paths therefore produce the
 * repository through the same constructor call.
 */
package app.zalvonix

import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.locale2.LanguageStore
import app.login.remote.LoginRepository
import app.login.remote.ZalvoNixApi
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState

/**
 * Factory that resolves all six providers on every get() and returns a new
 * ZalvoNixRepositoryImpl each time. This class does no caching of its own.
 */
class ZalvoNixRepositoryProvider(
    private val oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>,
    private val customerRepositoryProvider: Provider<CustomerContextProvider>,
    private val loginRemoteDataSourceProvider: Provider<LoginRepository>,
    private val loginAuthRemoteDataSourceProvider: Provider<ZalvoNixApi>,
    private val languageRepositoryProvider: Provider<LanguageStore>,
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>
) : Factory<ZalvoNixRepositoryImpl> {
    /**
     * Dependencies are looked up at each call, not when the factory is built, so whatever each
     * provider returns at that moment, new or shared, is what the repository receives.
     */
    override fun get(): ZalvoNixRepositoryImpl {
        return newInstance(
            oapChallengesRemoteDataSourceProvider.get(),
            customerRepositoryProvider.get(),
            loginRemoteDataSourceProvider.get(),
            loginAuthRemoteDataSourceProvider.get(),
            languageRepositoryProvider.get(),
            sessionLocalDataSourceProvider.get()
        )
    }

    companion object {
        /**
         * Only stores the providers; no provider is queried until get is called.
         */
        @JvmStatic
        fun create(
            oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>,
            customerRepositoryProvider: Provider<CustomerContextProvider>,
            loginRemoteDataSourceProvider: Provider<LoginRepository>,
            loginAuthRemoteDataSourceProvider: Provider<ZalvoNixApi>,
            languageRepositoryProvider: Provider<LanguageStore>,
            sessionLocalDataSourceProvider: Provider<PolandSessionState>
        ): ZalvoNixRepositoryProvider {
            return ZalvoNixRepositoryProvider(
                oapChallengesRemoteDataSourceProvider,
                customerRepositoryProvider,
                loginRemoteDataSourceProvider,
                loginAuthRemoteDataSourceProvider,
                languageRepositoryProvider,
                sessionLocalDataSourceProvider
            )
        }

        /**
         * Usable without providers when all six dependencies are already in hand.
         */
        @JvmStatic
        fun newInstance(
            oapChallengesRemoteDataSource: ObbeLioRepository,
            customerRepository: CustomerContextProvider,
            loginRemoteDataSource: LoginRepository,
            loginAuthRemoteDataSource: ZalvoNixApi,
            languageRepository: LanguageStore,
            sessionLocalDataSource: PolandSessionState
        ): ZalvoNixRepositoryImpl {
            // Arguments are passed positionally in constructor order; since all six types differ,
            // a reordering would fail to compile rather than misassign a dependency.
            return ZalvoNixRepositoryImpl(
                oapChallengesRemoteDataSource,
                customerRepository,
                loginRemoteDataSource,
                loginAuthRemoteDataSource,
                languageRepository,
                sessionLocalDataSource
            )
        }
    }
}
