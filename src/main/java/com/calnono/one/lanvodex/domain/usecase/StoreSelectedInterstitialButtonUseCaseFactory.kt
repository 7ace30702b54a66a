/*
 * Provides StoreSelectedInterstitialButtonUseCase instances for dependency injection from a
 * BaseContract provider and a DispatcherProvider provider. The get method resolves both and builds
 * the use case through the shared Creator, while static create and Creator.createFactory only wrap
 * the providers without resolving them.
 */
package com.calnono.one.lanvodex.domain.usecase

import annotations.MethodMarker
import dagger.internal.Factory
import basecontract.BaseContract
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class StoreSelectedInterstitialButtonUseCaseFactory(private val repository: Provider<BaseContract>,
                                                    private val dispatcherProvider: Provider<DispatcherProvider>):
    Factory<StoreSelectedInterstitialButtonUseCase> {
    /**
     * Resolves the providers on each call, so a new use case is built every time; any failure from
     * a provider's get surfaces here rather than when the factory is created.
     */
    override fun get(): StoreSelectedInterstitialButtonUseCase =
        FACTORY.createUseCase(repository.get(), dispatcherProvider.get())

    companion object {

        @JvmField val FACTORY = Creator()

        @MethodMarker
        @JvmStatic
        fun create(repository: Provider<BaseContract>, dispatcherProvider: Provider<DispatcherProvider>):
            StoreSelectedInterstitialButtonUseCaseFactory = FACTORY.createFactory(repository, dispatcherProvider)
    }

    class Creator internal constructor() {

        @MethodMarker
        fun createFactory(repository: Provider<BaseContract>, dispatcherProvider: Provider<DispatcherProvider>):
            StoreSelectedInterstitialButtonUseCaseFactory =
            StoreSelectedInterstitialButtonUseCaseFactory(repository, dispatcherProvider)

        @MethodMarker
        fun createUseCase(repository: BaseContract, dispatcherProvider: DispatcherProvider):
            StoreSelectedInterstitialButtonUseCase = StoreSelectedInterstitialButtonUseCase(repository, dispatcherProvider)
    }
}
