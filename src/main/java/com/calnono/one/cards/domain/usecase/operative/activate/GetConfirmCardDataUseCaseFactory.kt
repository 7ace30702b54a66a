/*
 * Builds GetConfirmCardDataUseCase objects for Dagger from providers of a ScaFlow and a
 * DispatcherProvider. The providers are captured by create or by the constructor and resolved only
 * in get, which forwards the resolved pair to newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import dagger.internal.Factory
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

internal class GetConfirmCardDataUseCaseFactory(
    private val repositoryProvider: Provider<ScaFlow>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetConfirmCardDataUseCase> {
    /**
     * Reads the repository provider and then the dispatcher provider on every call, and returns a
     * fresh instance.
     */
    override fun get(): GetConfirmCardDataUseCase = newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            repositoryProvider: Provider<ScaFlow>,
            dispatcherProviderProvider: Provider<DispatcherProvider>,
        ): GetConfirmCardDataUseCaseFactory = GetConfirmCardDataUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        public fun newInstance(
            repository: ScaFlow,
            dispatcherProvider: DispatcherProvider,
        ): GetConfirmCardDataUseCase = GetConfirmCardDataUseCase(repository, dispatcherProvider)
    }
}
