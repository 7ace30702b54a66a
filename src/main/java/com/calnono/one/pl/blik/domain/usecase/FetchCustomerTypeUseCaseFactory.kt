/*
 * Builds FetchCustomerTypeUseCase instances for Dagger from session state, customer context and
 * dispatcher providers. get() resolves all three on each call and hands them to
 * newFetchCustomerTypeUseCase, so every call makes a fresh use case. create only stores the
 * providers.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.customer.context.CustomerContextProvider
import app.session6.SessionStateHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class FetchCustomerTypeUseCaseFactory(
    private val loginStateRepository: Provider<SessionStateHolder>,
    private val customerRepository: Provider<CustomerContextProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FetchCustomerTypeUseCase> {
    /**
     * The order is session state, customer context, dispatcher; it must match the use case's
     * constructor.
     */
    override fun get(): FetchCustomerTypeUseCase =
        newFetchCustomerTypeUseCase(
            loginStateRepository.get(),
            customerRepository.get(),
            dispatcherProvider.get(),
        )

    public companion object {
        // @JvmStatic lets Java code call create on the class itself rather than through Companion.
        @JvmStatic
        public fun create(
            loginStateRepository: Provider<SessionStateHolder>,
            customerRepository: Provider<CustomerContextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): FetchCustomerTypeUseCaseFactory =
            FetchCustomerTypeUseCaseFactory(
                loginStateRepository,
                customerRepository,
                dispatcherProvider
            )

        // Takes resolved dependencies directly, so it can be used without any providers.
        @JvmStatic
        public fun newFetchCustomerTypeUseCase(
            loginStateRepository: SessionStateHolder,
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider,
        ): FetchCustomerTypeUseCase =
            FetchCustomerTypeUseCase(
                loginStateRepository,
                customerRepository,
                dispatcherProvider
            )
    }
}
