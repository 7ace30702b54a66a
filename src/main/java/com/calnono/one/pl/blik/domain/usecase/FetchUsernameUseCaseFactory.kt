/*
 * Dagger-style factory that builds FetchUsernameUseCase from dependencies supplied through
 * providers. create wraps the two providers in a factory. get resolves both providers on every
 * call and hands the values to newInstance, which calls the constructor, so each get returns a new
 * use case.
 */
package com.calnono.one.pl.blik.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchUsernameUseCaseFactory(
    private val customerRepository: Provider<CustomerContextProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchUsernameUseCase> {

    override fun get(): FetchUsernameUseCase {
        return newInstance(
            customerRepository = customerRepository.get(),
            dispatcherProvider = dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            customerRepository: Provider<CustomerContextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) : FetchUsernameUseCaseFactory = FetchUsernameUseCaseFactory(customerRepository, dispatcherProvider)

        /**
         * Builds the use case directly when the dependencies are already at hand, with no
         * providers involved.
         */
        @JvmStatic
        fun newInstance(
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider
        ) : FetchUsernameUseCase = FetchUsernameUseCase(customerRepository, dispatcherProvider)
    }
}
