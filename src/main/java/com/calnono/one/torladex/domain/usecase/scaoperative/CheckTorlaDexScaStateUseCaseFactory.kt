/*
 * Supplies CheckTorlaDexScaStateUseCase instances to dependency injection. It holds providers for
 * ScaProvider and DispatcherProvider and passes what they return to the use case constructor.
 * create builds the factory from the two providers, and get() then produces use cases through
 * createUseCase.
 */
package com.calnono.one.torladex.domain.usecase.scaoperative

import dagger.internal.Factory
import annotations.MethodMarker
import app.di.bindings.ScaProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class CheckTorlaDexScaStateUseCaseFactory(
    private val scaRepositoryProvider: Provider<ScaProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<CheckTorlaDexScaStateUseCase> {
    /**
     * Each call resolves both providers again and constructs a fresh
     * CheckTorlaDexScaStateUseCase; no instance is cached.
     */
    override fun get() =
        createUseCase(
            scaRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            scaRepositoryProvider: Provider<ScaProvider>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ) = CheckTorlaDexScaStateUseCaseFactory(
            scaRepositoryProvider, dispatcherProviderProvider
        )

        // Takes dependencies that are already resolved, so it can build the use case without a
        // factory. get() also goes through it.
        @MethodMarker
        fun createUseCase(
            scaRepository: ScaProvider,
            dispatcherProvider: DispatcherProvider
        ) = CheckTorlaDexScaStateUseCase(
            scaRepository,
            dispatcherProvider
        )
    }
}
