/*
 * Provides ExecuteUnauthorizedVelreRoUseCase for injection: create wraps the two providers into a
 * factory, and get later resolves them and constructs the use case through newInstance.
 */
package com.calnono.one.pl.domain.velrero.usecase

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import security.pin.PinChangeService

/**
 * Each get() builds a new ExecuteUnauthorizedVelreRoUseCase from freshly resolved providers.
 */
class ExecuteUnauthorizedVelreRoUseCaseFactory(
    private val magicRepositoryProvider: Provider<PinChangeService>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<ExecuteUnauthorizedVelreRoUseCase> {
    /**
     * An exception from either provider leaves get without a result; the repository provider is
     * called first.
     */
    override fun get(): ExecuteUnauthorizedVelreRoUseCase =
        newInstance(magicRepositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            magicRepositoryProvider: Provider<PinChangeService>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): ExecuteUnauthorizedVelreRoUseCaseFactory =
            ExecuteUnauthorizedVelreRoUseCaseFactory(magicRepositoryProvider, dispatcherProviderProvider)

        // This is the only place in this factory that calls the use case constructor, so a
        // constructor change needs updating here alone.
        @JvmStatic
        fun newInstance(
            magicRepository: PinChangeService,
            dispatcherProvider: DispatcherProvider
        ): ExecuteUnauthorizedVelreRoUseCase =
            ExecuteUnauthorizedVelreRoUseCase(magicRepository, dispatcherProvider)
    }
}
