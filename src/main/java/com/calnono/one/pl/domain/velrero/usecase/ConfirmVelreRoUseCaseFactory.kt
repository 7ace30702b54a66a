/*
 * Produces ConfirmVelreRoUseCase objects from injected providers of a PinChangeService and a
 * DispatcherProvider, and get delegates to newInstance so both paths use the same constructor
 * call.
 */
package com.calnono.one.pl.domain.velrero.usecase

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import security.pin.PinChangeService

/**
 * Nothing is cached here, so each get() call constructs a separate ConfirmVelreRoUseCase.
 */
class ConfirmVelreRoUseCaseFactory(
    private val magicRepositoryProvider: Provider<PinChangeService>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<ConfirmVelreRoUseCase> {
    /**
     * magicRepositoryProvider is resolved before dispatcherProviderProvider; if it throws, the
     * second provider is never called and no use case is built.
     */
    override fun get(): ConfirmVelreRoUseCase =
        newInstance(magicRepositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        // Resolves nothing itself; the providers are first queried in get.
        @JvmStatic
        fun create(
            magicRepositoryProvider: Provider<PinChangeService>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): ConfirmVelreRoUseCaseFactory =
            ConfirmVelreRoUseCaseFactory(magicRepositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        fun newInstance(
            magicRepository: PinChangeService,
            dispatcherProvider: DispatcherProvider
        ): ConfirmVelreRoUseCase =
            ConfirmVelreRoUseCase(magicRepository, dispatcherProvider)
    }
}
