/*
 * Supplies SetUpActivateCardUseCase to Dagger from a ScaFlow provider and a DispatcherProvider
 * provider. The use case it builds reads the signature result and, if that succeeds, the signature
 * status from the ScaFlow. The factory only wires that repository in and resolves the providers
 * when get runs.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import dagger.internal.Factory
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

/**
 * Factory that creates [SetUpActivateCardUseCase] from its injected providers.
 */
internal class SetUpActivateCardUseCaseFactory(
    private val repositoryProvider: Provider<ScaFlow>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<SetUpActivateCardUseCase> {
    /**
     * Returns a fresh instance on each call, built through newInstance.
     */
    override fun get(): SetUpActivateCardUseCase =
        newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    public companion object {
        // Static for Java callers; no provider is read here.
        @JvmStatic
        public fun create(
            repositoryProvider: Provider<ScaFlow>,
            dispatcherProviderProvider: Provider<DispatcherProvider>,
        ): SetUpActivateCardUseCaseFactory = SetUpActivateCardUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        public fun newInstance(
            repository: ScaFlow,
            dispatcherProvider: DispatcherProvider,
        ): SetUpActivateCardUseCase = SetUpActivateCardUseCase(repository, dispatcherProvider)
    }
}
