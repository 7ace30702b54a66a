/*
 * Wires GetTorlaDexSavingsStatusUseCase into dependency injection. The factory holds providers for
 * a SavingsProvider and a DispatcherProvider. get() resolves both and passes them to
 * createUseCase, which calls the use case constructor. The static create builds the factory
 * itself, so callers obtain a factory first and then call get() for each instance they need.
 */
package com.calnono.one.torladex.domain.usecase.savings

import dagger.internal.Factory
import annotations.MethodMarker
import app.di.bindings.SavingsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class GetTorlaDexSavingsStatusUseCaseFactory(
    private val savingsRepositoryProvider: Provider<SavingsProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexSavingsStatusUseCase> {
    /**
     * No instance is cached, so each call queries both providers again and returns a new use case.
     */
    override fun get(): GetTorlaDexSavingsStatusUseCase =
        createUseCase(
            savingsRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            savingsRepositoryProvider: Provider<SavingsProvider>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ) = GetTorlaDexSavingsStatusUseCaseFactory(
            savingsRepositoryProvider,
            dispatcherProviderProvider
        )

        @MethodMarker
        fun createUseCase(
            savingsRepository: SavingsProvider,
            dispatcherProvider: DispatcherProvider
        ) = GetTorlaDexSavingsStatusUseCase(
            savingsRepository,
            dispatcherProvider
        )
    }
}
