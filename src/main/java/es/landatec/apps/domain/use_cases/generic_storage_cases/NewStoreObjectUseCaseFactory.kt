/*
 * Builds NewStoreObjectUseCase instances for dependency injection. It holds providers for the app
 * repository and the dispatcher provider. Each get call resolves both providers and passes the
 * values to newInstance, which constructs the use case.
 */
package es.landatec.apps.domain.use_cases.generic_storage_cases

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.repository.AppRepository
class NewStoreObjectUseCaseFactory(
    private val appRepositoryProvider: a_2<AppRepository>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<NewStoreObjectUseCase> {

    /**
     * A new use case is built on every call, so two calls never return the same object, though
     * their dependencies may be shared.
     */
    override fun get(): NewStoreObjectUseCase {
        return newInstance(
            appRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )
    }

    /**
     * create builds the factory from providers; newInstance skips the providers and constructs the
     * use case directly from resolved values.
     */
    companion object FactoryCompanion {
        @c_2
        fun create(
            appRepositoryProvider: a_2<AppRepository>,
            dispatcherProviderProvider: a_2<DispatcherProvider>
        ): NewStoreObjectUseCaseFactory {
            return NewStoreObjectUseCaseFactory(
                appRepositoryProvider,
                dispatcherProviderProvider
            )
        }

        @c_2
        fun newInstance(
            appRepository: AppRepository,
            dispatcherProvider: DispatcherProvider
        ): NewStoreObjectUseCase {
            return NewStoreObjectUseCase(
                appRepository,
                dispatcherProvider
            )
        }
    }
}
