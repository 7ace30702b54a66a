/*
 * Dagger-style factory for InitializeJallaRelEngineUseCase that holds providers for the repository
 * and the dispatcher. On each get() it resolves both providers and passes the values to
 * newInstance, so every call builds a new use case. create wraps providers that are already known
 * into a factory, while newInstance builds the use case straight from resolved values.
 */
package com.calnono.one.domain.feature.jallarel

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class InitializeJallaRelEngineUseCaseFactory(
    private val hybridWebEngineRepositoryProvider: Provider<HybridWebEngineRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<InitializeJallaRelEngineUseCase> {

    override fun get(): InitializeJallaRelEngineUseCase {
        // The argument order matches the constructor: repository first, then dispatcher.
        return newInstance(hybridWebEngineRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            hybridWebEngineRepositoryProvider: Provider<HybridWebEngineRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): InitializeJallaRelEngineUseCaseFactory {
            return InitializeJallaRelEngineUseCaseFactory(hybridWebEngineRepositoryProvider, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            hybridWebEngineRepository: HybridWebEngineRepository,
            dispatcherProvider: DispatcherProvider
        ): InitializeJallaRelEngineUseCase {
            return InitializeJallaRelEngineUseCase(hybridWebEngineRepository, dispatcherProvider)
        }
    }
}
