/*
 * Provides GetRTOHybridWebEngineSaveDataUseCase instances for dependency injection from a
 * WebViewActionCache provider and a DispatcherProvider provider. The factory only keeps the
 * providers; get resolves them and passes the results to the shared Creator, which is also what
 * the static create uses to build the factory itself.
 */
package com.calnono.one.lanvodex.domain.usecase

import annotations.MethodMarker
import app.offers2.WebViewActionCache
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class GetRTOHybridWebEngineSaveDataUseCaseFactory(private val repository: Provider<WebViewActionCache>,
                                                  private val dispatcherProvider: Provider<DispatcherProvider>):
    Factory<GetRTOHybridWebEngineSaveDataUseCase> {
    /**
     * Resolves each provider once per call and constructs a new use case, so no use case is cached
     * here.
     */
    override fun get(): GetRTOHybridWebEngineSaveDataUseCase =
        FACTORY.createUseCase(repository.get(), dispatcherProvider.get())

    companion object {

        @JvmField val FACTORY = Creator()

        // @JvmStatic lets Java call this directly on the class instead of through the Companion
        // object.
        @MethodMarker
        @JvmStatic
        fun create(repository: Provider<WebViewActionCache>,
            dispatcherProvider: Provider<DispatcherProvider>): GetRTOHybridWebEngineSaveDataUseCaseFactory =
            FACTORY.createFactory(repository, dispatcherProvider)
    }

    class Creator internal constructor() {

        @MethodMarker
        fun createFactory(
            repository: Provider<WebViewActionCache>,
            dispatcherProvider: Provider<DispatcherProvider>): GetRTOHybridWebEngineSaveDataUseCaseFactory =
            GetRTOHybridWebEngineSaveDataUseCaseFactory(repository, dispatcherProvider)

        @MethodMarker
        fun createUseCase(
            repository: WebViewActionCache,
            dispatcherProvider: DispatcherProvider): GetRTOHybridWebEngineSaveDataUseCase =
            GetRTOHybridWebEngineSaveDataUseCase(repository, dispatcherProvider)
    }
}
