/*
 * Dagger-style factory that builds StandingOrderVisibilityUseCase from three providers. get takes
 * one value from each provider at call time and passes them to newInstance, so each get returns a
 * new use case. create only wraps the providers in a factory. newInstance calls the constructor
 * directly.
 */
package app.sendmoney.standingorder

import dagger.internal.Factory
import javax.inject.Provider
import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyPayeeListSource

class StandingOrderVisibilityUseCaseFactory(
    private val standingOrdersRepositoryProvider: Provider<SendMoneyPayeeListSource>,
    private val customerRepositoryProvider: Provider<CustomerContextProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<StandingOrderVisibilityUseCase> {

    /**
     * Arguments follow the constructor order: payee list source, customer context provider,
     * dispatcher provider.
     */
    override fun get(): StandingOrderVisibilityUseCase = newInstance(
        standingOrdersRepositoryProvider.get(),
        customerRepositoryProvider.get(),
        dispatcherProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            standingOrdersRepositoryProvider: Provider<SendMoneyPayeeListSource>,
            customerRepositoryProvider: Provider<CustomerContextProvider>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): StandingOrderVisibilityUseCaseFactory = StandingOrderVisibilityUseCaseFactory(
            standingOrdersRepositoryProvider,
            customerRepositoryProvider,
            dispatcherProviderProvider
        )

        @JvmStatic
        fun newInstance(
            standingOrdersRepository: SendMoneyPayeeListSource,
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider
        ): StandingOrderVisibilityUseCase = StandingOrderVisibilityUseCase(
            standingOrdersRepository,
            customerRepository,
            dispatcherProvider
        )
    }
}
