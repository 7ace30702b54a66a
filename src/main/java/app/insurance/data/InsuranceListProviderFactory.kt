/*
 * Defers building an InsuranceListProvider until get() runs. create stores three providers, and
 * get() resolves each one on every call and hands the values to newInstance, which calls the
 * constructor in the same order. Each get() therefore returns a new InsuranceListProvider. Whether
 * the underlying stores are shared depends on how their providers are bound.
 */
package app.insurance.data

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import insurance.selection.OperativeInsuranceDataSource
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore

class InsuranceListProviderFactory(
    private val userPrefsLocalDataSource: a_2<UserSessionStore>,
    private val sessionLocalDataSource: a_2<PolandSessionState>,
    private val selectedOperativeInsuranceDataSource: a_2<OperativeInsuranceDataSource>
) : e_2<InsuranceListProvider> {

    /**
     * Resolves the providers in constructor order; nothing is cached between calls.
     */
    override fun get(): InsuranceListProvider {
        return newInstance(
            userPrefsLocalDataSource.get(),
            sessionLocalDataSource.get(),
            selectedOperativeInsuranceDataSource.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            userPrefsLocalDataSource: a_2<UserSessionStore>,
            sessionLocalDataSource: a_2<PolandSessionState>,
            selectedOperativeInsuranceDataSource: a_2<OperativeInsuranceDataSource>): InsuranceListProviderFactory {
            return InsuranceListProviderFactory(
                userPrefsLocalDataSource,
                sessionLocalDataSource,
                selectedOperativeInsuranceDataSource)
        }

        /**
         * Constructor shortcut for callers that already hold the three instances.
         */
        @JvmStatic
        fun newInstance(
            userPrefsLocalDataSource: UserSessionStore,
            sessionLocalDataSource: PolandSessionState,
            selectedOperativeInsuranceDataSource: OperativeInsuranceDataSource): InsuranceListProvider {
            return InsuranceListProvider(
                userPrefsLocalDataSource,
                sessionLocalDataSource,
                selectedOperativeInsuranceDataSource)
        }
    }
}
