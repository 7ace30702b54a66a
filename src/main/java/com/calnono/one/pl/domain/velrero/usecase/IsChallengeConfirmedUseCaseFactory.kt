/*
 * Wires IsChallengeConfirmedUseCase into dependency injection, turning providers of a
 * PinChangeService and a DispatcherProvider into a new use case on each get call.
 */
package com.calnono.one.pl.domain.velrero.usecase

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import security.pin.PinChangeService

class IsChallengeConfirmedUseCaseFactory(
    private val magicRepositoryProvider: Provider<PinChangeService>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<IsChallengeConfirmedUseCase> {
    override fun get(): IsChallengeConfirmedUseCase =
        newInstance(magicRepositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        // Equivalent to calling the constructor, exposed as a static method so Java code can call
        // it without going through the companion.
        @JvmStatic
        fun create(
            magicRepositoryProvider: Provider<PinChangeService>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): IsChallengeConfirmedUseCaseFactory =
            IsChallengeConfirmedUseCaseFactory(magicRepositoryProvider, dispatcherProviderProvider)

        // get reaches this after resolving both providers, so the two paths construct the use case
        // identically.
        @JvmStatic
        fun newInstance(
            magicRepository: PinChangeService,
            dispatcherProvider: DispatcherProvider
        ): IsChallengeConfirmedUseCase =
            IsChallengeConfirmedUseCase(magicRepository, dispatcherProvider)
    }
}
