/*
 * Supplies FinishMyBusinessOnBoardingUseCase objects to Dagger. create wraps the OperativeFeature
 * and DispatcherProvider providers in a factory, get resolves them, and newInstance passes the
 * resolved values to the use case constructor in the same order.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.OperativeFeature

class FinishMyBusinessOnBoardingUseCaseFactory(
    private val repository: Provider<OperativeFeature>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FinishMyBusinessOnBoardingUseCase> {

    /**
     * Nothing is cached here, so every get call constructs a fresh use case from whatever the
     * providers return at that moment.
     */
    override fun get(): FinishMyBusinessOnBoardingUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<OperativeFeature>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FinishMyBusinessOnBoardingUseCaseFactory =
            FinishMyBusinessOnBoardingUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            repository: OperativeFeature,
            dispatcherProvider: DispatcherProvider
        ): FinishMyBusinessOnBoardingUseCase =
            FinishMyBusinessOnBoardingUseCase(repository, dispatcherProvider)
    }
}
