/*
 * Dagger factory that builds PolandWebViewConfigUseCase from providers of its three dependencies.
 * get() resolves each provider and hands the instances to invoke, which calls the constructor.
 */
package com.calnono.one.pl.webview.domain.usecase

import annotations.MethodMarker
import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import operative.web.gateway.GarraTraRepository

class PolandWebViewConfigUseCaseFactory(
    private val polandWebViewRepository: Provider<GarraTraRepository>,
    private val customerRepository: Provider<CustomerContextProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
    ) : Factory<PolandWebViewConfigUseCase> {

    /**
     * Every call reads each provider once and returns a new use case, so whether dependencies are
     * shared depends on the providers' scope.
     */
    override fun get(): PolandWebViewConfigUseCase = invoke(polandWebViewRepository.get(),
        customerRepository.get(),
        dispatcherProvider.get())

    companion object {
        // Wraps the providers without resolving them, and nothing is built until get() is called.
        @JvmStatic
        @MethodMarker
        fun create(
            polandWebViewRepository: Provider<GarraTraRepository>,
            customerRepository: Provider<CustomerContextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): PolandWebViewConfigUseCaseFactory =
            PolandWebViewConfigUseCaseFactory(polandWebViewRepository, customerRepository, dispatcherProvider)

        // Builds the use case directly from ready instances, with no providers involved.
        @JvmStatic
        @MethodMarker
        fun invoke(
            polandWebViewRepository: GarraTraRepository,
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider
        ): PolandWebViewConfigUseCase =
            PolandWebViewConfigUseCase(polandWebViewRepository, customerRepository, dispatcherProvider)
    }

}
