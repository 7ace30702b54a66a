/*
 * Supplies SessionNavigationRepository for dependency injection. On each call, get resolves
 * PolandSessionState from the provider and passes it to provide, which builds a new repository.
 */
package navigation14

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.poland.session.PolandSessionState

class SessionNavigationRepositoryFactory(
    private val sessionDataSourceProvider: Provider<PolandSessionState>
) : Factory<SessionNavigationRepository> {

    override fun get(): SessionNavigationRepository =
        provide(sessionDataSourceProvider.get())

    companion object {

        // create only stores the provider; the session state is not resolved until get runs.
        @JvmStatic
        @MethodMarker
        fun create(
            sessionDataSourceProvider: Provider<PolandSessionState>
        ): SessionNavigationRepositoryFactory = SessionNavigationRepositoryFactory(sessionDataSourceProvider)

        @JvmStatic
        @MethodMarker
        fun provide(
            sessionDataSource: PolandSessionState
        ): SessionNavigationRepository = SessionNavigationRepository(sessionDataSource)
    }
}
