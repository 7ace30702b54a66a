package navigation.handler

import app.config.SettingsStore
import app.customer.context.CustomerContextProvider
import app.navigation2.OfferNavigationInterpreter
import app.navigation23.NavigationDataResolver
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationOptionResolver

/**
 * Provider for CompositeNavigationInterpreter; each argument supplies the dependency of the same
 * name.
 */
public class CompositeNavigationInterpreterProvider(
    private val navigationDataHandler: L20.a_2<NavigationDataResolver>,
    private val offerNavigationInterpreter: L20.a_2<OfferNavigationInterpreter>,
    private val coreNavigationInterpreter: L20.a_2<NavigationInterpreter>,
    private val featureNavigationInterpreter: L20.a_2<Set<@JvmSuppressWildcards
            NavigationOptionResolver>>,
    private val customerRepository: L20.a_2<CustomerContextProvider>,
    private val staticAppConfig: L20.a_2<SettingsStore>
) : aW.e_2<CompositeNavigationInterpreter> {
    /**
     * Reads all six sources on every call and builds a new interpreter; no instance is kept here.
     */
    public override fun get(): CompositeNavigationInterpreter =
        provideInterpreter(navigationDataHandler.get(), offerNavigationInterpreter.get(),
            coreNavigationInterpreter.get(), featureNavigationInterpreter.get(),
            customerRepository.get(), staticAppConfig.get())

    public companion object {
        // Only stores the sources; no dependency is fetched until get() runs.
        @JvmStatic
        public fun create(navigationDataHandler:
                L20.a_2<NavigationDataResolver>, offerNavigationInterpreter:
                L20.a_2<OfferNavigationInterpreter>, coreNavigationInterpreter:
                L20.a_2<NavigationInterpreter>, featureNavigationInterpreter:
                L20.a_2<Set<@JvmSuppressWildcards NavigationOptionResolver>>,
                customerRepository: L20.a_2<CustomerContextProvider>,
                staticAppConfig: L20.a_2<SettingsStore>):
                CompositeNavigationInterpreterProvider = CompositeNavigationInterpreterProvider(
                navigationDataHandler, offerNavigationInterpreter, coreNavigationInterpreter,
                featureNavigationInterpreter, customerRepository, staticAppConfig)

        // Direct construction path. Named arguments bind each dependency by name, so reordering
        // the parameter list cannot swap them.
        @JvmStatic
        public fun provideInterpreter(navigationDataHandler: NavigationDataResolver,
                offerNavigationInterpreter: OfferNavigationInterpreter, coreNavigationInterpreter: NavigationInterpreter,
                featureNavigationInterpreter: Set<@JvmSuppressWildcards NavigationOptionResolver>,
                customerRepository: CustomerContextProvider, staticAppConfig: SettingsStore):
                CompositeNavigationInterpreter = CompositeNavigationInterpreter(
            navigationDataHandler = navigationDataHandler, offerNavigationInterpreter = offerNavigationInterpreter,
            coreNavigationInterpreter = coreNavigationInterpreter, featureNavigationInterpreter = featureNavigationInterpreter,
            customerRepository = customerRepository, staticAppConfig = staticAppConfig)
    }
}
