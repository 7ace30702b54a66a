/*
 * Provides SetRTOHybridWebEngineSaveDataUseCase instances for dependency injection, taking the
 * same WebViewActionCache and DispatcherProvider providers as its Get counterpart. The providers
 * are kept unresolved until get, which passes their values to the shared Creator; the static
 * create reaches the constructor through Creator.createFactory.
 */
package com.calnono.one.lanvodex.domain.usecase

import annotations.MethodMarker
import app.offers2.WebViewActionCache
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class SetRTOHybridWebEngineSaveDataUseCaseFactory(private val repository: Provider<WebViewActionCache>,
                                                  private val dispatcherProvider: Provider<DispatcherProvider>):
    Factory<SetRTOHybridWebEngineSaveDataUseCase> {
    /**
     * Each call resolves both providers and constructs a new use case, so the resulting object is
     * not shared between calls.
     */
    override fun get(): SetRTOHybridWebEngineSaveDataUseCase =
        FACTORY.createUseCase(repository.get(), dispatcherProvider.get())

    companion object {

        @JvmField val FACTORY = Creator()

        @MethodMarker
        @JvmStatic
        fun create(repository: Provider<WebViewActionCache>,
            dispatcherProvider: Provider<DispatcherProvider>): SetRTOHybridWebEngineSaveDataUseCaseFactory =
            FACTORY.createFactory(repository, dispatcherProvider)
    }

    /**
     * Its internal constructor limits creation to this module, so outside code goes through
     * FACTORY.
     */
    class Creator internal constructor() {

        @MethodMarker
        fun createFactory(
            repository: Provider<WebViewActionCache>,
            dispatcherProvider: Provider<DispatcherProvider>): SetRTOHybridWebEngineSaveDataUseCaseFactory =
            SetRTOHybridWebEngineSaveDataUseCaseFactory(repository, dispatcherProvider)

        @MethodMarker
        fun createUseCase(
            repository: WebViewActionCache,
            dispatcherProvider: DispatcherProvider): SetRTOHybridWebEngineSaveDataUseCase =
            SetRTOHybridWebEngineSaveDataUseCase(repository, dispatcherProvider)
    }
}
