/*
 * Creates ConfirmActivateCardUseCase instances on demand for Dagger, wiring a ScaFlow repository
 * and a DispatcherProvider into the use case constructor. The providers are queried only inside
 * get, one value each per call, and all construction goes through newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import dagger.internal.Factory
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

/**
 * Factory that creates [ConfirmActivateCardUseCase] from its injected providers.
 */
internal class ConfirmActivateCardUseCaseFactory(
    private val repositoryProvider: Provider<ScaFlow>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<ConfirmActivateCardUseCase> {
    override fun get(): ConfirmActivateCardUseCase =
        newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    public companion object {
        // JvmStatic lets Java code call create on the class itself without going through the
        // Companion reference.
        @JvmStatic
        public fun create(
            repositoryProvider: Provider<ScaFlow>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): ConfirmActivateCardUseCaseFactory = ConfirmActivateCardUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        // Takes the dependencies in repository, then dispatcher order.
        @JvmStatic
        public fun newInstance(repository: ScaFlow, dispatcherProvider: DispatcherProvider):
                ConfirmActivateCardUseCase = ConfirmActivateCardUseCase(
            repository,
            dispatcherProvider
        )
    }
}
