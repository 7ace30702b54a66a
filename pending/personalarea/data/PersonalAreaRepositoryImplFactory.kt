/*
 * Builds PersonalAreaRepositoryImpl for the dependency graph from one Provider per constructor
 * argument. get resolves all five providers at call time and hands them to newInstance. create
 * only wraps the providers in a factory. No instance is cached here, so every get call builds a
 * new repository.
 */
package personalarea.data

import annotations.MethodMarker
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import app.omni.customers.OmniRetailCustomersDetailRepository
import app.user.session.UserSessionStore
import user.data.UserIdDataSource
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import javax.inject.Provider

class PersonalAreaRepositoryImplFactory(
    private val userPrefsLocalDataSourceProvider: Provider<UserSessionStore>,
    private val customerRepositoryProvider: Provider<CustomerContextProvider>,
    private val userIdLocalDataSourceProvider: Provider<UserIdDataSource>,
    private val personalOmniDataSourceProvider: Provider<OmniRetailCustomersDetailRepository>,
    private val appConfigRepositoryProvider: Provider<AppConfigRepositoryImpl>,
) : Factory<PersonalAreaRepositoryImpl> {
    /**
     * Each call asks every provider again, in constructor order, and returns a new repository.
     */
    override fun get(): PersonalAreaRepositoryImpl {
        return newInstance(userPrefsLocalDataSourceProvider.get(), customerRepositoryProvider.get(), userIdLocalDataSourceProvider.get(), personalOmniDataSourceProvider.get(), appConfigRepositoryProvider.get())
    }

    companion object {
        /**
         * Stores the providers without resolving any of them; resolution waits until get is
         * called.
         */
        @MethodMarker
        fun create(userPrefsLocalDataSourceProvider: Provider<UserSessionStore>, customerRepositoryProvider: Provider<CustomerContextProvider>, userIdLocalDataSourceProvider: Provider<UserIdDataSource>, personalOmniDataSourceProvider: Provider<OmniRetailCustomersDetailRepository>, appConfigRepositoryProvider: Provider<AppConfigRepositoryImpl>): PersonalAreaRepositoryImplFactory {
            return PersonalAreaRepositoryImplFactory(userPrefsLocalDataSourceProvider, customerRepositoryProvider, userIdLocalDataSourceProvider, personalOmniDataSourceProvider, appConfigRepositoryProvider)
        }

        /**
         * Calls the constructor directly with already resolved dependencies, in the same argument
         * order as the constructor.
         */
        @MethodMarker
        fun newInstance(userPrefsLocalDataSource: UserSessionStore, customerRepository: CustomerContextProvider, userIdLocalDataSource: UserIdDataSource, personalOmniDataSource: OmniRetailCustomersDetailRepository, appConfigRepository: AppConfigRepositoryImpl): PersonalAreaRepositoryImpl {
            return PersonalAreaRepositoryImpl(userPrefsLocalDataSource, customerRepository, userIdLocalDataSource, personalOmniDataSource, appConfigRepository)
        }
    }
}
