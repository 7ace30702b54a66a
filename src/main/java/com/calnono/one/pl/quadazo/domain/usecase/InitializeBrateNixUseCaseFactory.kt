/*
 * Dagger-style Factory for InitializeBrateNixUseCase built from Providers of a
 * PolandTransferNavigator and a DispatcherProvider. create stores the providers, and get resolves
 * them and delegates construction to newInstance.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.poland.navigation.PolandTransferNavigator

class InitializeBrateNixUseCaseFactory(
    private val limitRepository: Provider<PolandTransferNavigator>,
    private val dispatcherProvider: Provider<DispatcherProvider>
): Factory<InitializeBrateNixUseCase> {
    /**
     * Each call resolves the navigator first and then the dispatcher provider, and creates a new
     * use case instead of reusing a previous one.
     */
    override fun get(): InitializeBrateNixUseCase =
        newInstance(limitRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(limitRepository: Provider<PolandTransferNavigator>, dispatcherProvider: Provider<DispatcherProvider>):
            InitializeBrateNixUseCaseFactory = InitializeBrateNixUseCaseFactory(limitRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(limitRepository: PolandTransferNavigator, dispatcherProvider: DispatcherProvider):
            InitializeBrateNixUseCase = InitializeBrateNixUseCase(limitRepository, dispatcherProvider)
    }
}
