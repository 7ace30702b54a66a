/*
 * Creates SessionNavigationOptionsProvider instances from a provider of session state. create
 * wraps the provider, and get resolves it on every call and passes it to newInstance.
 */
package app.session.navigation

import app.poland.session.PolandSessionState
import dagger.internal.Factory
import javax.inject.Provider

internal class SessionNavigationOptionsProviderFactory(
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>
) : Factory<SessionNavigationOptionsProvider> {
    /**
     * Each call builds a new instance from whatever the session-state provider returns at that
     * time.
     */
    override fun get(): SessionNavigationOptionsProvider =
        SessionNavigationOptionsProviderFactory.newInstance(
            sessionLocalDataSource = sessionLocalDataSourceProvider.get()
        )

    companion object {
        // newInstance builds the provider directly from a session state, skipping the Provider
        // wrapper.
        @JvmStatic
        fun newInstance(
            sessionLocalDataSource: PolandSessionState
        ): SessionNavigationOptionsProvider {
            return SessionNavigationOptionsProvider(
                sessionLocalDataSource = sessionLocalDataSource
            )
        }

        @JvmStatic
        fun create(
            sessionLocalDataSourceProvider: Provider<PolandSessionState>
        ): SessionNavigationOptionsProviderFactory {
            return SessionNavigationOptionsProviderFactory(
                sessionLocalDataSourceProvider = sessionLocalDataSourceProvider
            )
        }
    }
}
