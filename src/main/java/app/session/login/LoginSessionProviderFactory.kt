/*
 * Creates LoginSessionProvider instances from a session-state provider and a login-state provider.
 * create only stores the providers. Each get resolves both and hands them to newInstance, which
 * calls the constructor in the same argument order.
 */
package app.session.login

import dagger.internal.Factory
import app.poland.session.PolandSessionState
import javax.inject.Provider
import loginstate.LoginStateDataSource

class LoginSessionProviderFactory(
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
    private val loginStateDataSourceProvider: Provider<LoginStateDataSource>,
) : Factory<LoginSessionProvider> {

    /**
     * Every call returns a new LoginSessionProvider built from the values the providers give at
     * that time.
     */
    override fun get(): LoginSessionProvider = newInstance(
        sessionLocalDataSourceProvider.get(),
        loginStateDataSourceProvider.get()
    )

    companion object {
        @JvmStatic
        fun newInstance(
            sessionLocalDataSource: PolandSessionState,
            loginStateDataSource: LoginStateDataSource
        ): LoginSessionProvider {
            return LoginSessionProvider(
                sessionLocalDataSource,
                loginStateDataSource,
            )
        }

        // Nothing is resolved here; the providers are read only when get runs.
        @JvmStatic
        fun create(
            sessionLocalDataSourceProvider: Provider<PolandSessionState>,
            loginStateDataSourceProvider: Provider<LoginStateDataSource>,
        ): LoginSessionProviderFactory {
            return LoginSessionProviderFactory(
                sessionLocalDataSourceProvider,
                loginStateDataSourceProvider,
            )
        }
    }
}
