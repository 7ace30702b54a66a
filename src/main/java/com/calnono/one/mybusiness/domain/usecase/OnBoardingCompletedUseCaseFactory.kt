/*
 * Creates OnBoardingCompletedUseCase objects for Dagger from a provider of the OperativeFeature
 * repository and a provider of the DispatcherProvider; get resolves both and hands them to
 * newInstance.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.OperativeFeature

class OnBoardingCompletedUseCaseFactory(
    private val repository: Provider<OperativeFeature>,
    private val dispatcher: Provider<DispatcherProvider>
) : Factory<OnBoardingCompletedUseCase> {
    /**
     * Each call constructs a new use case instead of reusing one.
     */
    override fun get(): OnBoardingCompletedUseCase = newInstance(repository.get(), dispatcher.get())

    companion object {
        @JvmStatic
        fun newInstance(
            repository: OperativeFeature,
            dispatcher: DispatcherProvider
        ): OnBoardingCompletedUseCase = OnBoardingCompletedUseCase(repository, dispatcher)

        // Wraps the providers in a factory without resolving them; resolution waits for get.
        @JvmStatic
        fun create(
            repository: Provider<OperativeFeature>,
            dispatcher: Provider<DispatcherProvider>
        ): OnBoardingCompletedUseCaseFactory =
            OnBoardingCompletedUseCaseFactory(repository, dispatcher)
    }
}
