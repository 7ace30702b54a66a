/*
 * Hands out ChangeBlikContactlessActivationStateUseCase instances built from a state source and a
 * dispatcher provider. Each of the two is fetched through its Provider only when get runs. The
 * factory keeps no reference to a built use case, so every get yields a new one. create wraps the
 * two providers into a factory, and createUseCase constructs the use case directly from instances.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * blikContactlessStateRepository is typed PelmeVoStateSource, and injection binds by that type.
 */
class ChangeBlikContactlessActivationStateUseCaseFactory(
    private val blikContactlessStateRepository: Provider<PelmeVoStateSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ChangeBlikContactlessActivationStateUseCase> {
    /**
     * Both providers are queried on each call, so an exception from either provider's get
     * propagates out of this method and no use case is returned.
     */
    override fun get(): ChangeBlikContactlessActivationStateUseCase {
        return ChangeBlikContactlessActivationStateUseCase(
            blikContactlessStateRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object Creator {
        @JvmStatic
        fun create(
            blikContactlessStateRepository: Provider<PelmeVoStateSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ChangeBlikContactlessActivationStateUseCaseFactory(
            blikContactlessStateRepository,
            dispatcherProvider
        )

        @JvmStatic
        fun createUseCase(
            blikContactlessStateRepository: PelmeVoStateSource,
            dispatcherProvider: DispatcherProvider
        ) = ChangeBlikContactlessActivationStateUseCase(
            blikContactlessStateRepository,
            dispatcherProvider
        )
    }
}
