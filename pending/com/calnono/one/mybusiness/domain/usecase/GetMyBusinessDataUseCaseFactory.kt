/*
 * Builds GetMyBusinessDataUseCase objects for Dagger from two providers, one for the
 * OperativeFeature repository and one for the DispatcherProvider. Dagger obtains the factory
 * through create and then calls get, which resolves both providers and hands the results to
 * newInstance.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.OperativeFeature

class GetMyBusinessDataUseCaseFactory(
    private val repository: Provider<OperativeFeature>,
    private val dispatcher: Provider<DispatcherProvider>
) : Factory<GetMyBusinessDataUseCase> {
    /**
     * Each call resolves both providers again and builds a new use case.
     */
    override fun get(): GetMyBusinessDataUseCase = newInstance(repository.get(), dispatcher.get())

    companion object {
        @JvmStatic
        fun newInstance(
            repository: OperativeFeature,
            dispatcher: DispatcherProvider
        ): GetMyBusinessDataUseCase = GetMyBusinessDataUseCase(repository, dispatcher)

        @JvmStatic
        fun create(
            repository: Provider<OperativeFeature>,
            dispatcher: Provider<DispatcherProvider>
        ): GetMyBusinessDataUseCaseFactory =
            GetMyBusinessDataUseCaseFactory(repository, dispatcher)
    }
}
