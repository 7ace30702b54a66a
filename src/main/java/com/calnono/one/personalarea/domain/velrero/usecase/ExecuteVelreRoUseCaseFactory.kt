/*
 * Factory that builds a new ExecuteVelreRoUseCase on every get(), taking the repository and
 * dispatcher from their providers at that moment rather than when the factory is built. The
 * @JvmStatic companion methods let Java callers create the factory or the use case without an
 * instance.
 */
package com.calnono.one.personalarea.domain.velrero.usecase

import javax.inject.Provider
import app.magic.GartaZaProvider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class ExecuteVelreRoUseCaseFactory(
    private val repositoryProvider: Provider<GartaZaProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ExecuteVelreRoUseCase> {
    /**
     * The providers are queried on each call, and no use case instance is cached here.
     */
    override fun get(): ExecuteVelreRoUseCase =

        createUseCase(repositoryProvider.get(), dispatcherProvider.get())

    companion object Creator {
        @JvmStatic
        fun createFactory(
            repositoryProvider: Provider<GartaZaProvider>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): ExecuteVelreRoUseCaseFactory =
            ExecuteVelreRoUseCaseFactory(repositoryProvider, dispatcherProvider)


        @JvmStatic
        fun createUseCase(
            personalAreaRepository: GartaZaProvider,
            dispatcherProvider: DispatcherProvider,
        ) : ExecuteVelreRoUseCase = ExecuteVelreRoUseCase(personalAreaRepository, dispatcherProvider)

    }
}
