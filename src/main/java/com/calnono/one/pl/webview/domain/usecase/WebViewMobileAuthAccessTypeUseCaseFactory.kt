/*
 * Dagger factory for WebViewMobileAuthAccessTypeUseCase: get() resolves the store and dispatcher
 * providers and passes the instances to invoke, which calls the constructor.
 */
package com.calnono.one.pl.webview.domain.usecase

import annotations.MethodMarker
import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class WebViewMobileAuthAccessTypeUseCaseFactory(
    private val accessTypeRepository: Provider<AccessTypeStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<WebViewMobileAuthAccessTypeUseCase> {

    /**
     * Each call resolves both providers again and returns a new use case instance.
     */
    override fun get(): WebViewMobileAuthAccessTypeUseCase = invoke(
        accessTypeRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // Only stores the providers, and none is resolved until get() runs.
        @JvmStatic
        @MethodMarker
        fun create(
            accessTypeRepository: Provider<AccessTypeStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): WebViewMobileAuthAccessTypeUseCaseFactory =
            WebViewMobileAuthAccessTypeUseCaseFactory(accessTypeRepository, dispatcherProvider)

        // Builds the use case directly from dependencies that are already resolved.
        @JvmStatic
        @MethodMarker
        fun invoke(
            accessTypeRepository: AccessTypeStore,
            dispatcherProvider: DispatcherProvider
        ): WebViewMobileAuthAccessTypeUseCase =
            WebViewMobileAuthAccessTypeUseCase(accessTypeRepository, dispatcherProvider)
    }

}
