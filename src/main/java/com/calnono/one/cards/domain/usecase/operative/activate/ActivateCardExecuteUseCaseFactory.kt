/*
 * Supplies ActivateCardExecuteUseCase instances to the Dagger graph by combining a ScaFlow with a
 * DispatcherProvider. Both providers are stored unresolved and read only inside get, which then
 * hands the two values to newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import dagger.internal.Factory
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

/**
 * Factory that creates [ActivateCardExecuteUseCase] from its injected providers.
 */
internal class ActivateCardExecuteUseCaseFactory(
    private val repositoryProvider: Provider<ScaFlow>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<ActivateCardExecuteUseCase> {
    /**
     * Every call builds a new use case, and the repository provider is read before the dispatcher
     * provider.
     */
    override fun get(): ActivateCardExecuteUseCase =
        newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    public companion object {
        // Static for Java callers; it wraps the providers without resolving them.
        @JvmStatic
        public fun create(
            repositoryProvider: Provider<ScaFlow>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): ActivateCardExecuteUseCaseFactory = ActivateCardExecuteUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        public fun newInstance(repository: ScaFlow, dispatcherProvider: DispatcherProvider):
                ActivateCardExecuteUseCase = ActivateCardExecuteUseCase(
            repository,
            dispatcherProvider
        )
    }
}
