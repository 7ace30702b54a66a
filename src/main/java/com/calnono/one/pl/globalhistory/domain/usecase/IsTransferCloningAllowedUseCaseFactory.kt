/*
 * Supplies IsTransferCloningAllowedUseCase instances through Dagger's Factory interface from
 * providers of the customer context and the dispatcher provider. get resolves both providers and
 * delegates to createUseCase, so injected and direct construction share one path.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider

class IsTransferCloningAllowedUseCaseFactory(
    private val customerRepository: Provider<CustomerContextProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IsTransferCloningAllowedUseCase> {
    override fun get(): IsTransferCloningAllowedUseCase {
        // Each call resolves both providers again and returns a new use case instance.
        return createUseCase(customerRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(
            customerRepository: Provider<CustomerContextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): IsTransferCloningAllowedUseCaseFactory {
            // Only wraps the providers; nothing is resolved until get is called.
            return IsTransferCloningAllowedUseCaseFactory(customerRepository, dispatcherProvider)
        }

        @MethodMarker
        fun createUseCase(
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider
        ) = IsTransferCloningAllowedUseCase(customerRepository, dispatcherProvider)
    }
}
