/*
 * Dagger-style factory for EnvironmentManager that holds providers for the environment source and
 * the session state. get() resolves both providers and builds a new manager through
 * newEnvironmentManager.
 */
package environment2

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.poland.session.PolandSessionState
import environment.source.EnvironmentSource

class EnvironmentManagerFactory(
    private val hostProvider: Provider<EnvironmentSource>,
    private val sessionProvider: Provider<PolandSessionState>
) : Factory<EnvironmentManager> {

    override fun get(): EnvironmentManager {
        return EnvironmentManagerFactory.newEnvironmentManager(hostProvider.get(), sessionProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(
            hostProvider: Provider<EnvironmentSource>,
            sessionProvider: Provider<PolandSessionState>
        ): EnvironmentManagerFactory {
            // Keeps the providers unresolved until get() is called.
            return EnvironmentManagerFactory(hostProvider, sessionProvider)
        }

        @MethodMarker
        fun newEnvironmentManager(
            hostProvider: EnvironmentSource,
            sessionLocalDataSource: PolandSessionState
        ): EnvironmentManager {
            return EnvironmentManager(hostProvider, sessionLocalDataSource)
        }
    }
}
