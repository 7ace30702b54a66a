/*
 * Factory for GetMyBusinessRetailersUseCase that keeps Providers rather than instances. The
 * repository and the dispatcher provider are resolved on each get, and each call returns a newly
 * constructed use case.
 */
package com.calnono.one.mybusiness.domain.usecase.home.garvovan

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.OperativeFeature

class GetMyBusinessRetailersUseCaseFactory(
    private val repository: Provider<OperativeFeature>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetMyBusinessRetailersUseCase> {
    override fun get(): GetMyBusinessRetailersUseCase {
        return newInstance(
            repository = repository.get(),
            dispatcherProvider = dispatcherProvider.get()
        )
    }

    /**
     * create wraps Providers into a factory for later use without resolving them. newInstance
     * skips Providers and builds the use case straight from ready dependencies, and get reuses it.
     */
    companion object {
        @JvmStatic
        fun create(
            repository: Provider<OperativeFeature>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetMyBusinessRetailersUseCaseFactory {
            return GetMyBusinessRetailersUseCaseFactory(repository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: OperativeFeature,
            dispatcherProvider: DispatcherProvider
        ): GetMyBusinessRetailersUseCase {
            return GetMyBusinessRetailersUseCase(repository, dispatcherProvider)
        }
    }
}
