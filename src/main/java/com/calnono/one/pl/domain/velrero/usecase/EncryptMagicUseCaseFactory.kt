/*
 * Creates EncryptMagicUseCase instances for injection; the stored providers are queried only
 * inside get, which forwards both resolved values to newInstance.
 */
package com.calnono.one.pl.domain.velrero.usecase

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import security.pin.PinChangeService

class EncryptMagicUseCaseFactory(
    private val magicRepositoryProvider: Provider<PinChangeService>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<EncryptMagicUseCase> {
    override fun get(): EncryptMagicUseCase =
        newInstance(magicRepositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        // @JvmStatic lets Java callers reach create and newInstance as static methods on the
        // factory class.
        @JvmStatic
        fun create(
            magicRepositoryProvider: Provider<PinChangeService>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): EncryptMagicUseCaseFactory =
            EncryptMagicUseCaseFactory(magicRepositoryProvider, dispatcherProviderProvider)

        // Takes already-resolved dependencies, in the same order as the use case constructor.
        @JvmStatic
        fun newInstance(
            magicRepository: PinChangeService,
            dispatcherProvider: DispatcherProvider
        ): EncryptMagicUseCase =
            EncryptMagicUseCase(magicRepository, dispatcherProvider)
    }
}
