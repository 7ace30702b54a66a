/*
 * Supplies UpdateUserPrefUseCase to Dagger. The factory holds providers for the app repository and
 * the dispatchers. get() resolves both and passes them to newUseCase, the one function that calls
 * the use case constructor.
 */
package com.calnono.one.gp.legacy.domain

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.repository.AppRepository
import annotations.MethodMarker

class UpdateUserPrefUseCaseFactory(
    private val repository: a_2<AppRepository>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<UpdateUserPrefUseCase> {
    override fun get(): UpdateUserPrefUseCase {
        return newUseCase(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(
            repository: a_2<AppRepository>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): UpdateUserPrefUseCaseFactory {
            // This only wraps the providers. Neither is resolved until get(), and every get()
            // builds a new use case.
            return UpdateUserPrefUseCaseFactory(repository = repository, dispatcherProvider = dispatcherProvider)
        }

        @MethodMarker
        fun newUseCase(repository: AppRepository, dispatcherProvider: DispatcherProvider): UpdateUserPrefUseCase {
            return UpdateUserPrefUseCase(repository = repository, dispatcherProvider = dispatcherProvider)
        }
    }
}
