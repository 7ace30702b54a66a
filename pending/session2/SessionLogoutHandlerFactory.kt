/*
 * Factory that builds a SessionLogoutHandler from three providers. get() calls each provider's
 * get() at that moment and passes the results to newInstance, which constructs a new handler.
 * create only wraps the providers in a factory, and newInstance is the direct construction path
 * with resolved values.
 */
package session2

import annotations.MethodMarker
import app.logout2.LogoutDataSource
import app.logout2.remote.LogoutRemoteDataSource
import app.poland.session.PolandSessionState
import dagger.internal.Factory
import javax.inject.Provider

class SessionLogoutHandlerFactory(
    private val logoutDataSource: Provider<LogoutDataSource>,
    private val logoutRemoteDataSource: Provider<LogoutRemoteDataSource>,
    private val sessionLocalDataSource: Provider<PolandSessionState>
) : Factory<SessionLogoutHandler> {
    /**
     * Providers are read in constructor order: logout data source, remote data source, then
     * session state. newInstance must keep that same order.
     */
    override fun get(): SessionLogoutHandler = newInstance(
            logoutDataSource.get(),
            logoutRemoteDataSource.get(),
            sessionLocalDataSource.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            logoutDataSource: Provider<LogoutDataSource>,
            logoutRemoteDataSource: Provider<LogoutRemoteDataSource>,
            sessionLocalDataSource: Provider<PolandSessionState>
        ): SessionLogoutHandlerFactory = SessionLogoutHandlerFactory(
                logoutDataSource, logoutRemoteDataSource, sessionLocalDataSource
            )

        @MethodMarker
        fun newInstance(
            logoutDataSource: LogoutDataSource,
            logoutRemoteDataSource: LogoutRemoteDataSource,
            sessionLocalDataSource: PolandSessionState
        ): SessionLogoutHandler = SessionLogoutHandler(
                logoutDataSource, logoutRemoteDataSource, sessionLocalDataSource
            )
    }
}
