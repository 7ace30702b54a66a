/*
 * Dagger-style factory that builds ActiveCustomerContextUseCase from injected providers. create
 * stores the providers without resolving them. get resolves both providers and hands the values to
 * newInstance, which calls the constructor.
 */
package com.calnono.one.pl.customer.domain.usecase

import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class ActiveCustomerContextUseCaseFactory(
    private val customerRepositoryProvider: Provider<CustomerContextProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<ActiveCustomerContextUseCase> {

    /**
     * Each call constructs a new use case, so an instance obtained earlier is not shared with
     * later get calls.
     */
    override fun get(): ActiveCustomerContextUseCase = newInstance(
        customerRepositoryProvider.get(),
        dispatcherProviderProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            customerRepositoryProvider: Provider<CustomerContextProvider>,
            dispatcherProviderProvider: Provider<DispatcherProvider>,
        ): ActiveCustomerContextUseCaseFactory = ActiveCustomerContextUseCaseFactory(
            customerRepositoryProvider,
            dispatcherProviderProvider,
        )

        // Also usable directly when the dependencies are already resolved, bypassing the
        // providers.
        @JvmStatic
        fun newInstance(
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider,
        ): ActiveCustomerContextUseCase = ActiveCustomerContextUseCase(
            customerRepository,
            dispatcherProvider,
        )
    }
}
