/*
 * Creates SessionNavigationOptionsProvider objects in Dagger factory form. get() resolves the
 * session state provider on each call and passes the result to newProvider, which calls the
 * constructor directly. create wraps a provider in a new factory; both companion methods are
 * @JvmStatic so Java code can call them statically.
 */
package navigation6

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.poland.session.PolandSessionState

class SessionNavigationOptionsProviderFactory(
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>
) : Factory<SessionNavigationOptionsProvider> {

    override fun get(): SessionNavigationOptionsProvider =
        newProvider(sessionLocalDataSourceProvider.get())

    companion object Creator {
        @JvmStatic
        @MethodMarker
        fun create(
            sessionLocalDataSource: Provider<PolandSessionState>
        ): SessionNavigationOptionsProviderFactory =
            SessionNavigationOptionsProviderFactory(sessionLocalDataSource)

        @JvmStatic
        @MethodMarker
        fun newProvider(sessionLocalDataSource: PolandSessionState): SessionNavigationOptionsProvider =
            SessionNavigationOptionsProvider(sessionLocalDataSource)
    }
}
