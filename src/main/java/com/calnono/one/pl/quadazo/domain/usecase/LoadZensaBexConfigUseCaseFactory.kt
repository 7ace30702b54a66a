/*
 * Dagger-style Factory for LoadZensaBexConfigUseCase taking Providers of a PolandTransferNavigator
 * and a DispatcherProvider. create wraps the providers, and get resolves them and constructs the
 * use case through newInstance.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.poland.navigation.PolandTransferNavigator

class LoadZensaBexConfigUseCaseFactory(
    private val limitRepository: Provider<PolandTransferNavigator>,
    private val dispatcherProvider: Provider<DispatcherProvider>
): Factory<LoadZensaBexConfigUseCase> {
    /**
     * Resolves both providers and builds a fresh use case on each call. Nothing is cached between
     * calls.
     */
    override fun get(): LoadZensaBexConfigUseCase = newInstance(limitRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(limitRepository: Provider<PolandTransferNavigator>, dispatcherProvider: Provider<DispatcherProvider>):
            LoadZensaBexConfigUseCaseFactory = LoadZensaBexConfigUseCaseFactory(limitRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(limitRepository: PolandTransferNavigator, dispatcherProvider: DispatcherProvider):
            LoadZensaBexConfigUseCase = LoadZensaBexConfigUseCase(limitRepository, dispatcherProvider)
    }
}
