/*
 * Supplies ExecuteAuthorizedVelreRoUseCase objects through the Factory interface; the factory
 * keeps only the two providers, so it holds no use case state between calls.
 */
package com.calnono.one.pl.domain.velrero.usecase

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import security.pin.PinChangeService

/**
 * Takes the same dependency types as ExecuteUnauthorizedVelreRoUseCaseFactory; only the
 * constructed use case class differs.
 */
class ExecuteAuthorizedVelreRoUseCaseFactory(
    private val magicRepositoryProvider: Provider<PinChangeService>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<ExecuteAuthorizedVelreRoUseCase> {
    /**
     * Both dependencies are looked up on every call and passed by position to newInstance,
     * repository first, then dispatcher provider.
     */
    override fun get(): ExecuteAuthorizedVelreRoUseCase =
        newInstance(magicRepositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            magicRepositoryProvider: Provider<PinChangeService>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): ExecuteAuthorizedVelreRoUseCaseFactory =
            ExecuteAuthorizedVelreRoUseCaseFactory(magicRepositoryProvider, dispatcherProviderProvider)

        // Mirrors get without the lookup, so callers with ready instances can build the use case
        // directly.
        @JvmStatic
        fun newInstance(
            magicRepository: PinChangeService,
            dispatcherProvider: DispatcherProvider
        ): ExecuteAuthorizedVelreRoUseCase =
            ExecuteAuthorizedVelreRoUseCase(magicRepository, dispatcherProvider)
    }
}
