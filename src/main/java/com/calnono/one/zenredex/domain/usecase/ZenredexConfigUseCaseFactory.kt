/*
 * Builds ZenredexConfigUseCase instances under dagger's Factory contract. It holds providers
 * instead of resolved values, so the config and dispatcher provider are fetched each time get() is
 * called, and each call builds a new use case. create wraps a pair of providers into a factory.
 * newInstance builds the use case directly from values that are already resolved, and get
 * delegates to it.
 */
package com.calnono.one.zenredex.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import dagger.internal.Factory
import app.garlenia.ZenredexConfig

class ZenredexConfigUseCaseFactory(
    private val zenredexRepository: Provider<ZenredexConfig>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ZenredexConfigUseCase> {
    /**
     * Both providers are resolved here at call time, not when the factory is constructed.
     */
    override fun get(): ZenredexConfigUseCase = newInstance(
        zenredexRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            zenredexRepository: Provider<ZenredexConfig>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ZenredexConfigUseCaseFactory =
            ZenredexConfigUseCaseFactory(zenredexRepository, dispatcherProvider)

        @JvmStatic
        @MethodMarker
        fun newInstance(
            zenredexRepository: ZenredexConfig,
            dispatcherProvider: DispatcherProvider
        ): ZenredexConfigUseCase =
            ZenredexConfigUseCase(zenredexRepository, dispatcherProvider)
    }
}
