/*
 * Creates GetChevronUserUseCase for dependency injection, taking an OperativeState and a
 * DispatcherProvider from their providers each time get() is called and building a new use case
 * through newInstance.
 */
package com.calnono.one.gp.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.prinomex.api.OperativeState

class ChevronUserUseCaseFactory(
    private val repository: Provider<OperativeState>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetChevronUserUseCase> {
    override fun get(): GetChevronUserUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object Creator {
        @JvmStatic
        fun newInstance(repository: OperativeState, dispatcherProvider: DispatcherProvider): GetChevronUserUseCase {
            return GetChevronUserUseCase(repository, dispatcherProvider)
        }

        @JvmStatic
        fun create(
            repository: Provider<OperativeState>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ChevronUserUseCaseFactory {
            // The returned factory keeps the providers unresolved, so the repository and
            // dispatcher are looked up only when get() runs.
            return ChevronUserUseCaseFactory(repository, dispatcherProvider)
        }
    }
}
