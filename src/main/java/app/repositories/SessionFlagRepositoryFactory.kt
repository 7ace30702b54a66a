/*
 * Dagger factory for SessionFlagRepositoryImpl. create stores the session-state provider. Each get
 * call asks that provider for a PolandSessionState and hands it to newInstance, which calls the
 * constructor, so each repository wraps whatever session the provider supplies.
 */
package app.repositories

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import app.poland.session.PolandSessionState

class SessionFlagRepositoryFactory(private val sessionDataSourceProvider: a_2<PolandSessionState>) : e_2<SessionFlagRepositoryImpl> {

    companion object {
        @JvmStatic
        @c_2
        fun create(sessionLocalDataSource: a_2<PolandSessionState>): SessionFlagRepositoryFactory = SessionFlagRepositoryFactory(
            sessionLocalDataSource
        )

        @JvmStatic
        @c_2
        fun newInstance(sessionDataSource: PolandSessionState) = SessionFlagRepositoryImpl(sessionDataSource)
    }

    override fun get() = newInstance(
        sessionDataSource = sessionDataSourceProvider.get()
    )
}
