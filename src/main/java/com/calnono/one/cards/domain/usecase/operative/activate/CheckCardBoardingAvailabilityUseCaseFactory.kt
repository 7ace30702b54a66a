/*
 * Produces CheckCardBoardingAvailabilityUseCase objects for Dagger from a ScaFlow provider and a
 * DispatcherProvider provider. Nothing is resolved when the factory is built; get pulls one value
 * from each provider and routes them through newInstance, the same path used when both
 * dependencies are already at hand.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import dagger.internal.Factory
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

internal class CheckCardBoardingAvailabilityUseCaseFactory(
    private val repositoryProvider: Provider<ScaFlow>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<CheckCardBoardingAvailabilityUseCase> {
    /**
     * Each call constructs a separate use case rather than reusing an earlier one.
     */
    override fun get(): CheckCardBoardingAvailabilityUseCase =
        newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            repositoryProvider: Provider<ScaFlow>,
            dispatcherProviderProvider: Provider<DispatcherProvider>,
        ): CheckCardBoardingAvailabilityUseCaseFactory = CheckCardBoardingAvailabilityUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        // Direct construction with resolved dependencies and no providers involved.
        @JvmStatic
        public fun newInstance(
            repository: ScaFlow,
            dispatcherProvider: DispatcherProvider,
        ): CheckCardBoardingAvailabilityUseCase = CheckCardBoardingAvailabilityUseCase(repository, dispatcherProvider)
    }
}
