/*
 * Builds RealTimeOfferWebViewConfigUseCase objects for dependency injection, holding three
 * providers and resolving them only when get is called. Both create and Creator.createFactory end
 * in the plain constructor, and get passes the resolved values to Creator.createUseCase through
 * the shared FACTORY. Nothing but the three provider references is stored, so one factory can
 * serve any number of requests.
 */
package com.calnono.one.lanvodex.domain.usecase

import annotations.MethodMarker
import app.offers2.OfferRequestConfig
import dagger.internal.Factory
import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class RealTimeOfferWebViewConfigUseCaseFactory(private val rtoWebviewRepository: Provider<OfferRequestConfig>,
                                               private val webViewDataHandler: Provider<WebViewDataHandler>,
                                               private val dispatcherProvider: Provider<DispatcherProvider>):
    Factory<RealTimeOfferWebViewConfigUseCase> {
    /**
     * Each call asks every provider for a value, in constructor order, and constructs a new use
     * case; whether those values are themselves new objects depends on how the providers are
     * bound.
     */
    override fun get(): RealTimeOfferWebViewConfigUseCase =
        FACTORY.createUseCase(rtoWebviewRepository.get(), webViewDataHandler.get(), dispatcherProvider.get())

    companion object {

        // One Creator shared by get and create; @JvmField lets Java read it as a static field
        // instead of through a getter.
        @JvmField val FACTORY = Creator()

        @MethodMarker
        @JvmStatic
        fun create(rtoWebviewRepository: Provider<OfferRequestConfig>,
            webViewDataHandler: Provider<WebViewDataHandler>,
            dispatcherProvider: Provider<DispatcherProvider>): RealTimeOfferWebViewConfigUseCaseFactory =
            FACTORY.createFactory(rtoWebviewRepository, webViewDataHandler, dispatcherProvider)
    }

    class Creator internal constructor() {

        @MethodMarker
        fun createFactory(
            rtoWebviewRepository: Provider<OfferRequestConfig>,
            webViewDataHandler: Provider<WebViewDataHandler>,
            dispatcherProvider: Provider<DispatcherProvider>): RealTimeOfferWebViewConfigUseCaseFactory =
            RealTimeOfferWebViewConfigUseCaseFactory(rtoWebviewRepository, webViewDataHandler, dispatcherProvider)

        @MethodMarker
        fun createUseCase(
            rtoWebviewRepository: OfferRequestConfig,
            webViewDataHandler: WebViewDataHandler,
            dispatcherProvider: DispatcherProvider): RealTimeOfferWebViewConfigUseCase =
            RealTimeOfferWebViewConfigUseCase(rtoWebviewRepository, webViewDataHandler, dispatcherProvider)
    }
}
