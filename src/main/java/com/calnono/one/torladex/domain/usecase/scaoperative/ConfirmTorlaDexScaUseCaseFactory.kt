/*
 * Supplies ConfirmTorlaDexScaUseCase instances to dependency injection. The factory keeps
 * providers for ScaProvider and DispatcherProvider, and get() resolves them and passes the results
 * to createUseCase. create is the static entry point that builds the factory from the two
 * providers.
 */
package com.calnono.one.torladex.domain.usecase.scaoperative

import dagger.internal.Factory
import annotations.MethodMarker
import app.di.bindings.ScaProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class ConfirmTorlaDexScaUseCaseFactory(
    private val scaRepositoryProvider: Provider<ScaProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<ConfirmTorlaDexScaUseCase> {
    /**
     * A new ConfirmTorlaDexScaUseCase is built on each call, with both providers queried
     * again every time.
     */
    override fun get() =
        createUseCase(
            scaRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )

    companion object {

        // @JvmStatic makes create callable from Java as a static method of the factory class, not
        // only through Companion.
        @JvmStatic
        @MethodMarker
        fun create(
            scaRepositoryProvider: Provider<ScaProvider>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ) = ConfirmTorlaDexScaUseCaseFactory(
            scaRepositoryProvider, dispatcherProviderProvider
        )

        @MethodMarker
        fun createUseCase(
            scaRepository: ScaProvider,
            dispatcherProvider: DispatcherProvider
        ) = ConfirmTorlaDexScaUseCase(
            scaRepository,
            dispatcherProvider
        )
    }
}
