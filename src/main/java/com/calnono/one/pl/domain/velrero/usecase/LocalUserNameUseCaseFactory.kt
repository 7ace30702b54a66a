/*
 * Builds LocalUserNameUseCase objects from injected providers; each get queries both providers and
 * forwards the values to newInstance, which holds the only constructor call.
 */
package com.calnono.one.pl.domain.velrero.usecase

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import security.pin.PinChangeService

class LocalUserNameUseCaseFactory(
    private val magicRepositoryProvider: Provider<PinChangeService>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<LocalUserNameUseCase> {
    /**
     * Providers are queried here rather than in create, so building the factory does not resolve
     * either dependency.
     */
    override fun get(): LocalUserNameUseCase =
        newInstance(magicRepositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            magicRepositoryProvider: Provider<PinChangeService>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): LocalUserNameUseCaseFactory =
            LocalUserNameUseCaseFactory(magicRepositoryProvider, dispatcherProviderProvider)

        // Argument order matches the constructor: repository, then dispatcher provider.
        @JvmStatic
        fun newInstance(
            magicRepository: PinChangeService,
            dispatcherProvider: DispatcherProvider
        ): LocalUserNameUseCase =
            LocalUserNameUseCase(magicRepository, dispatcherProvider)
    }
}
