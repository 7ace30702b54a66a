/*
 * Hands out GetValidCardsForActivationUseCase instances to the Dagger graph, each wired with a
 * ScaFlow and a DispatcherProvider. The factory holds only providers and resolves them when get
 * runs; both get and outside callers reach the constructor through newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import dagger.internal.Factory
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

/**
 * Factory that creates [GetValidCardsForActivationUseCase] from its injected providers.
 */
internal class GetValidCardsForActivationUseCaseFactory(
    private val repositoryProvider: Provider<ScaFlow>, private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetValidCardsForActivationUseCase> {
    /**
     * Constructs a new use case on every call.
     */
    override fun get(): GetValidCardsForActivationUseCase =
        newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    public companion object {
        // Static entry point for Java that returns a factory whose providers are still unresolved.
        @JvmStatic
        public fun create(
            repositoryProvider: Provider<ScaFlow>, dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetValidCardsForActivationUseCaseFactory =
            GetValidCardsForActivationUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        public fun newInstance(repository: ScaFlow, dispatcherProvider: DispatcherProvider):
                GetValidCardsForActivationUseCase =
            GetValidCardsForActivationUseCase(repository, dispatcherProvider)
    }
}
