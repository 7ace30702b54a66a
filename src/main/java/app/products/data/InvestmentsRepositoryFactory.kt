/*
 * Builds an InvestmentsRepositoryImpl on demand. create stores the user-preference and session
 * providers, and each get() resolves both and passes them to newInstance. Every call to get()
 * therefore yields a new repository, and the factory itself holds nothing besides the two
 * providers.
 */
package app.products.data

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore

class InvestmentsRepositoryFactory(
    private val userPrefsLocalDataSource: a_2<UserSessionStore>,
    private val sessionLocalDataSource: a_2<PolandSessionState>
) : e_2<InvestmentsRepositoryImpl> {

    override fun get(): InvestmentsRepositoryImpl {
        return newInstance(
            userPrefsLocalDataSource.get(),
            sessionLocalDataSource.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            userPrefsLocalDataSource: a_2<UserSessionStore>,
            sessionLocalDataSource: a_2<PolandSessionState>): InvestmentsRepositoryFactory {
            return InvestmentsRepositoryFactory(
                userPrefsLocalDataSource,
                sessionLocalDataSource)
        }

        /**
         * Direct constructor call; get() routes through it so both paths build the repository
         * alike.
         */
        @JvmStatic
        fun newInstance(
            userPrefsLocalDataSource: UserSessionStore,
            sessionLocalDataSource: PolandSessionState): InvestmentsRepositoryImpl {
            return InvestmentsRepositoryImpl(
                userPrefsLocalDataSource,
                sessionLocalDataSource)
        }
    }
}
