/*
 * Builds GetMyBusinessDataUseCase for dependency injection from a dispatcher provider and an
 * OperativeState provider; get() resolves both on each call and newInstance constructs a new use
 * case from them.
 */
package com.calnono.one.gp.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.prinomex.api.OperativeState

class MyBusinessDataUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val gpMyBusinessRepository: Provider<OperativeState>
) : Factory<GetMyBusinessDataUseCase> {
    override fun get(): GetMyBusinessDataUseCase {
        return newInstance(dispatcherProvider.get(), gpMyBusinessRepository.get())
    }

    companion object Creator {
        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            gpMyBusinessRepository: OperativeState
        ): GetMyBusinessDataUseCase {
            // The dispatcher comes first here, unlike in some of the other factories in this
            // package, so the positional order must follow this use case's own constructor rather
            // than theirs.
            return GetMyBusinessDataUseCase(dispatcherProvider, gpMyBusinessRepository)
        }

        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            gpMyBusinessRepository: Provider<OperativeState>
        ): MyBusinessDataUseCaseFactory {
            return MyBusinessDataUseCaseFactory(dispatcherProvider, gpMyBusinessRepository)
        }
    }
}
