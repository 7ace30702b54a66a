/*
 * A Dagger Factory for GetCustomerNameUseCase. It holds Providers for CustomerContextProvider and
 * DispatcherProvider and resolves them on each get(). Note that this order, repository first,
 * differs from the app-rating factories. The static create builds the factory, and newInstance
 * constructs the use case directly.
 */
package com.calnono.one.pl.apprating.domain.usecase

import javax.inject.Provider
import dagger.internal.Factory
import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetCustomerNameUseCaseFactory(
    private val customerRepository: Provider<CustomerContextProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
): Factory<GetCustomerNameUseCase> {
    /**
     * Named arguments keep the repository and dispatcher from being swapped in the positional
     * newInstance call.
     */
    override fun get() = newInstance(
        customerRepository = customerRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            customerRepository: Provider<CustomerContextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCustomerNameUseCaseFactory = GetCustomerNameUseCaseFactory(
            customerRepository, dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider
        ): GetCustomerNameUseCase = GetCustomerNameUseCase(
            customerRepository, dispatcherProvider
        )
    }
}
