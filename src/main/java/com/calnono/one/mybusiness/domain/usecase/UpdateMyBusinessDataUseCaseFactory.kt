/*
 * Builds UpdateMyBusinessDataUseCase through the same Provider-based factory pattern. On every
 * call, get pulls a repository and a dispatcher provider from their Providers and passes them to
 * newInstance, which calls the use case constructor.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.OperativeFeature

class UpdateMyBusinessDataUseCaseFactory(
    private val repository: Provider<OperativeFeature>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<UpdateMyBusinessDataUseCase> {
    /**
     * Named arguments bind each dependency by name, so the two cannot be swapped if newInstance's
     * parameter order changes.
     */
    override fun get(): UpdateMyBusinessDataUseCase {
        return newInstance(
            repository = repository.get(),
            dispatcherProvider = dispatcherProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<OperativeFeature>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): UpdateMyBusinessDataUseCaseFactory {
            // create makes no Provider.get calls, so resolution is deferred until get runs.
            return UpdateMyBusinessDataUseCaseFactory(repository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: OperativeFeature,
            dispatcherProvider: DispatcherProvider,
        ): UpdateMyBusinessDataUseCase {
            return UpdateMyBusinessDataUseCase(repository, dispatcherProvider)
        }
    }
}
