/*
 * Builds a DepositsRepositoryImpl on demand. create stores the user-preference and session
 * providers, and each get() resolves both and passes them to newInstance. Every call to get()
 * builds a new repository instance, and the factory keeps no state of its own.
 */
package app.products.data

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore

class DepositsRepositoryFactory(
    private val userPrefsLocalDataSource: a_2<UserSessionStore>,
    private val sessionLocalDataSource: a_2<PolandSessionState>
) : e_2<DepositsRepositoryImpl> {

    override fun get(): DepositsRepositoryImpl {
        return newInstance(
            userPrefsLocalDataSource.get(),
            sessionLocalDataSource.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            userPrefsLocalDataSource: a_2<UserSessionStore>,
            sessionLocalDataSource: a_2<PolandSessionState>): DepositsRepositoryFactory {
            return DepositsRepositoryFactory(
                userPrefsLocalDataSource,
                sessionLocalDataSource)
        }

        /**
         * Direct constructor call, shared with get() so both paths build the repository the same
         * way.
         */
        @JvmStatic
        fun newInstance(
            userPrefsLocalDataSource: UserSessionStore,
            sessionLocalDataSource: PolandSessionState): DepositsRepositoryImpl {
            return DepositsRepositoryImpl(
                userPrefsLocalDataSource,
                sessionLocalDataSource)
        }
    }
}
