/*
 * Supplies IsMyBusinessOnBoardingCompletedUseCase objects to Dagger from a provider of the
 * OperativeFeature repository and a provider of the DispatcherProvider. create wraps the two
 * providers, get resolves them, and newInstance builds the use case.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.OperativeFeature

class IsMyBusinessOnBoardingCompletedUseCaseFactory(
    private val repository: Provider<OperativeFeature>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IsMyBusinessOnBoardingCompletedUseCase> {

    /**
     * Every call resolves both providers and constructs a fresh use case; nothing is cached in the
     * factory.
     */
    override fun get(): IsMyBusinessOnBoardingCompletedUseCase = newInstance(
        repository.get(),
        dispatcherProvider.get()
    )

    companion object {

        @JvmStatic
        fun create(
            repository: Provider<OperativeFeature>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): IsMyBusinessOnBoardingCompletedUseCaseFactory =
            IsMyBusinessOnBoardingCompletedUseCaseFactory(repository, dispatcherProvider)

        // Direct construction path that get uses once the dependencies are resolved.
        @JvmStatic
        fun newInstance(
            repository: OperativeFeature,
            dispatcherProvider: DispatcherProvider
        ): IsMyBusinessOnBoardingCompletedUseCase =
            IsMyBusinessOnBoardingCompletedUseCase(repository, dispatcherProvider)
    }
}
