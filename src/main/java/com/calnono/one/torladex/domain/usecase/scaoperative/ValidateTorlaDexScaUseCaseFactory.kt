/*
 * Supplies ValidateTorlaDexScaUseCase instances to dependency injection. It stores providers for
 * ScaProvider and DispatcherProvider, and get() resolves them and builds the use case through
 * createUseCase. create builds the factory itself from the two providers.
 */
package com.calnono.one.torladex.domain.usecase.scaoperative

import dagger.internal.Factory
import annotations.MethodMarker
import app.di.bindings.ScaProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class ValidateTorlaDexScaUseCaseFactory(
    private val scaRepositoryProvider: Provider<ScaProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<ValidateTorlaDexScaUseCase> {
    /**
     * Providers are resolved anew on every call, so each get() returns a separate
     * ValidateTorlaDexScaUseCase instance.
     */
    override fun get() =
        createUseCase(
            scaRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )

    companion object {

        // Because it is @JvmStatic, create is callable from Java as a static method on the factory
        // class.
        @JvmStatic
        @MethodMarker
        fun create(
            scaRepositoryProvider: Provider<ScaProvider>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ) = ValidateTorlaDexScaUseCaseFactory(
            scaRepositoryProvider, dispatcherProviderProvider
        )

        // Builds the use case directly from resolved dependencies, with no providers involved.
        @MethodMarker
        fun createUseCase(
            scaRepository: ScaProvider,
            dispatcherProvider: DispatcherProvider
        ) = ValidateTorlaDexScaUseCase(
            scaRepository,
            dispatcherProvider
        )
    }
}
