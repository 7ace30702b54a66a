/*
 * Supplies GetLimitsUseCase instances that need three dependencies: a PolandTransferNavigator, a
 * CustomerContextProvider and a DispatcherProvider. get resolves each provider in that order on
 * every call and passes the values to newInstance, which forwards them unchanged to the
 * constructor.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.poland.navigation.PolandTransferNavigator

class GetLimitsUseCaseFactory(
    private val limitRepositoryProvider: Provider<PolandTransferNavigator>,
    private val customerRepositoryProvider: Provider<CustomerContextProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetLimitsUseCase> {
    /**
     * Three provider lookups per call and no caching, so two get calls give two distinct use
     * cases.
     */
    public override fun `get`(): GetLimitsUseCase = newInstance(
        limitRepositoryProvider.`get`(),
        customerRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`()
    )

    public companion object {
        // Argument order must follow the constructor: navigator, customer context, dispatcher.
        @JvmStatic
        public fun create(
            limitRepositoryProvider: Provider<PolandTransferNavigator>,
            customerRepositoryProvider: Provider<CustomerContextProvider>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetLimitsUseCaseFactory = GetLimitsUseCaseFactory(limitRepositoryProvider,
                customerRepositoryProvider, dispatcherProviderProvider)

        // Direct construction path for callers that already hold all three values.
        @JvmStatic
        public fun newInstance(
            limitRepository: PolandTransferNavigator,
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider
        ): GetLimitsUseCase = GetLimitsUseCase(limitRepository, customerRepository, dispatcherProvider)
    }
}
