/*
 * Supplies FetchCustomerTypeUseCase instances: get() pulls a CustomerContextProvider and a
 * DispatcherProvider from the stored providers and passes them to newInstance, which calls the use
 * case constructor.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Keeps two providers and no other state. The CustomerContextProvider travels under the parameter
 * name customerRepository all the way into the use case, and each get() yields a new use case.
 */
class FetchCustomerTypeUseCaseFactory(
    private val customerRepository: Provider<CustomerContextProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchCustomerTypeUseCase> {
    override fun get(): FetchCustomerTypeUseCase = newInstance(
        customerRepository = customerRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            customerRepository: Provider<CustomerContextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchCustomerTypeUseCaseFactory = FetchCustomerTypeUseCaseFactory(
            customerRepository = customerRepository,
            dispatcherProvider = dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider
        ): FetchCustomerTypeUseCase = FetchCustomerTypeUseCase(
            customerRepository = customerRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
