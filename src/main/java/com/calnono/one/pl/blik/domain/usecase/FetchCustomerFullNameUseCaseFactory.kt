/*
 * Builds FetchCustomerFullNameUseCase instances for Dagger. get() resolves both providers on each
 * call and passes them to newFetchCustomerFullNameUseCase, so every call yields a new use case.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class FetchCustomerFullNameUseCaseFactory(
    private val customerRepository: Provider<CustomerContextProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FetchCustomerFullNameUseCase> {
    /**
     * The customer context provider comes first, matching the constructor's parameter order.
     */
    override fun get(): FetchCustomerFullNameUseCase =
        newFetchCustomerFullNameUseCase(customerRepository.get(), dispatcherProvider.get())

    public companion object {
        // Wraps the providers without resolving them; nothing is fetched until get() runs.
        @JvmStatic
        public fun create(
            customerRepository: Provider<CustomerContextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): FetchCustomerFullNameUseCaseFactory =
            FetchCustomerFullNameUseCaseFactory(customerRepository, dispatcherProvider)

        @JvmStatic
        public fun newFetchCustomerFullNameUseCase(
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider,
        ): FetchCustomerFullNameUseCase =
            FetchCustomerFullNameUseCase(customerRepository, dispatcherProvider)
    }
}
