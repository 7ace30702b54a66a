/*
 * Builds NewGetStoredObjectUseCase instances for dependency injection. It holds providers for the
 * app repository and the dispatcher provider. Each get call asks both providers for a value and
 * passes the two results to newInstance, which calls the use case constructor.
 */
package es.landatec.apps.domain.use_cases.generic_storage_cases

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.repository.AppRepository
class NewGetStoredObjectUseCaseFactory(
    private val appRepositoryProvider: a_2<AppRepository>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<NewGetStoredObjectUseCase> {

    /**
     * Each call creates a new use case; whether its dependencies are shared between calls depends
     * on what the providers return.
     */
    override fun get(): NewGetStoredObjectUseCase {
        return newInstance(
            appRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )
    }

    /**
     * create wraps providers in a new factory, while newInstance builds the use case from
     * dependencies already resolved, so callers holding real instances can skip the providers.
     */
    companion object FactoryCompanion {
        @c_2
        fun create(
            appRepositoryProvider: a_2<AppRepository>,
            dispatcherProviderProvider: a_2<DispatcherProvider>
        ): NewGetStoredObjectUseCaseFactory {
            return NewGetStoredObjectUseCaseFactory(
                appRepositoryProvider,
                dispatcherProviderProvider
            )
        }

        @c_2
        fun newInstance(
            appRepository: AppRepository,
            dispatcherProvider: DispatcherProvider
        ): NewGetStoredObjectUseCase {
            return NewGetStoredObjectUseCase(
                appRepository,
                dispatcherProvider
            )
        }
    }
}
