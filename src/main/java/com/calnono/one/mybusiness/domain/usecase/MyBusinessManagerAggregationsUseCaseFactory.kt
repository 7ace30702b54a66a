/*
 * Provides MyBusinessManagerAggregationsUseCase objects to Dagger. The factory holds providers for
 * the OperativeFeature repository and the DispatcherProvider. get resolves them and hands them to
 * newInstance, which calls the use case constructor with the repository first.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.OperativeFeature

class MyBusinessManagerAggregationsUseCaseFactory(
    private val repository: Provider<OperativeFeature>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<MyBusinessManagerAggregationsUseCase> {

    /**
     * Each call builds a separate use case from whatever the providers return at that moment.
     */
    override fun get(): MyBusinessManagerAggregationsUseCase = newInstance(
        repository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<OperativeFeature>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): MyBusinessManagerAggregationsUseCaseFactory =
            MyBusinessManagerAggregationsUseCaseFactory(repository, dispatcherProvider)

        // Builds the use case from dependencies that are already resolved, with no provider
        // involved.
        @JvmStatic
        fun newInstance(
            repository: OperativeFeature,
            dispatcherProvider: DispatcherProvider
        ): MyBusinessManagerAggregationsUseCase =
            MyBusinessManagerAggregationsUseCase(repository, dispatcherProvider)
    }
}
