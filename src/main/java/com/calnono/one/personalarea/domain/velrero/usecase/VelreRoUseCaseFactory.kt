/*
 * Factory that creates a new VelreRoUseCase on each get(), resolving the repository and dispatcher
 * providers at call time. The @JvmStatic companion methods let Java callers build the factory or
 * the use case directly without an instance.
 */
package com.calnono.one.personalarea.domain.velrero.usecase

import javax.inject.Provider
import app.magic.GartaZaProvider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class VelreRoUseCaseFactory(
    private val repositoryProvider: Provider<GartaZaProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<VelreRoUseCase> {
    override fun get(): VelreRoUseCase =

        createUseCase(repositoryProvider.get(), dispatcherProvider.get())

    companion object Creator {
        @JvmStatic
        fun createFactory(
            repositoryProvider: Provider<GartaZaProvider>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): VelreRoUseCaseFactory = VelreRoUseCaseFactory(repositoryProvider, dispatcherProvider)


        // Skips the providers entirely, so callers must supply ready instances.
        @JvmStatic
        fun createUseCase(
            personalAreaRepository: GartaZaProvider,
            dispatcherProvider: DispatcherProvider,
        ) : VelreRoUseCase = VelreRoUseCase(personalAreaRepository, dispatcherProvider)

    }
}
