/*
 * Lets the Dagger graph obtain CheckPinRequestAvailabilityUseCase instances backed by a ScaFlow
 * and a DispatcherProvider. The factory keeps the two providers and waits until get to call them,
 * so their values are taken at request time; create builds the factory itself, while newInstance
 * builds the use case.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import dagger.internal.Factory
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

/**
 * Factory that creates [CheckPinRequestAvailabilityUseCase] from its injected providers.
 */
internal class CheckPinRequestAvailabilityUseCaseFactory(
    private val repositoryProvider: Provider<ScaFlow>, private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<CheckPinRequestAvailabilityUseCase> {
    /**
     * Reads both providers on each call and delegates construction to newInstance.
     */
    override fun get(): CheckPinRequestAvailabilityUseCase = newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            repositoryProvider: Provider<ScaFlow>, dispatcherProviderProvider: Provider<DispatcherProvider>
        ): CheckPinRequestAvailabilityUseCaseFactory =
            CheckPinRequestAvailabilityUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        public fun newInstance(repository: ScaFlow, dispatcherProvider: DispatcherProvider):
                CheckPinRequestAvailabilityUseCase =
            CheckPinRequestAvailabilityUseCase(repository, dispatcherProvider)
    }
}
