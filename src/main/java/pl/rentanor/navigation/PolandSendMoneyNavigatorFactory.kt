/*
 * A Dagger Factory for PolandSendMoneyNavigator that holds one Provider for each of the
 * navigator's five dependencies. get resolves every provider at call time and passes the results,
 * in constructor order, to newInstance, so each get yields a new navigator. create only wraps the
 * given providers in a factory and resolves nothing, while newInstance builds a navigator directly
 * from dependencies that are already resolved.
 */
package pl.rentanor.navigation

import app.config.SettingsStore
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.AccountQueryPort
import app.store.Store
import annotations.MethodMarker
import sca.scenario.ScaScenarioSource

internal class PolandSendMoneyNavigatorFactory(
    private val customerRepositoryProvider: Provider<CustomerContextProvider>,
    private val staticAppConfigProvider: Provider<SettingsStore>,
    private val polandValidatePayeesRepositoryProvider: Provider<AccountQueryPort>,
    private val editStandingOrderRepositoryProvider: Provider<ScaScenarioSource>,
    private val sharedDataInterfaceProvider: Provider<Store>
) : Factory<PolandSendMoneyNavigator> {
    /**
     * Provider.get is called once per dependency on each call. Whether those calls return shared
     * or new instances depends on the bindings behind the providers.
     */
    override fun get(): PolandSendMoneyNavigator =
        newInstance(
            customerRepositoryProvider.get(),
            staticAppConfigProvider.get(),
            polandValidatePayeesRepositoryProvider.get(),
            editStandingOrderRepositoryProvider.get(),
            sharedDataInterfaceProvider.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            customerRepository: Provider<CustomerContextProvider>,
            staticAppConfig: Provider<SettingsStore>,
            polandValidatePayeesRepository: Provider<AccountQueryPort>,
            editStandingOrderRepository: Provider<ScaScenarioSource>,
            sharedDataInterface: Provider<Store>
        ): PolandSendMoneyNavigatorFactory =
            PolandSendMoneyNavigatorFactory(
                customerRepository,
                staticAppConfig,
                polandValidatePayeesRepository,
                editStandingOrderRepository,
                sharedDataInterface
            )

        // Parameter order mirrors the navigator's constructor. All five types differ, so swapped
        // arguments would not compile.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            customerRepository: CustomerContextProvider,
            staticAppConfig: SettingsStore,
            polandValidatePayeesRepository: AccountQueryPort,
            editStandingOrderRepository: ScaScenarioSource,
            sharedDataInterface: Store
        ) = PolandSendMoneyNavigator(
            customerRepository,
            staticAppConfig,
            polandValidatePayeesRepository,
            editStandingOrderRepository,
            sharedDataInterface
        )
    }
}
