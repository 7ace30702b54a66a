/*
 * Dagger factory for CompositeNavigationInterpreter that holds a Provider for each of its six
 * dependencies. Nothing is resolved until get pulls one value from every Provider and hands them
 * to provideInterpreter, which builds a new interpreter on each call. Any reuse has to come from
 * scoping outside this class. create only wraps the Providers, while provideInterpreter is the
 * direct path for callers that already hold the values.
 */
package navigation.handler

import app.config.SettingsStore
import app.customer.context.CustomerContextProvider
import app.navigation2.OfferNavigationInterpreter
import app.navigation23.NavigationDataResolver
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationOptionResolver

public class CompositeNavigationInterpreterProvider(
    private val navigationDataHandler: javax.inject.Provider<NavigationDataResolver>,
    private val offerNavigationInterpreter: javax.inject.Provider<OfferNavigationInterpreter>,
    private val coreNavigationInterpreter: javax.inject.Provider<NavigationInterpreter>,
    private val featureNavigationInterpreter: javax.inject.Provider<Set<@JvmSuppressWildcards
            NavigationOptionResolver>>,
    private val customerRepository: javax.inject.Provider<CustomerContextProvider>,
    private val staticAppConfig: javax.inject.Provider<SettingsStore>
) : dagger.internal.Factory<CompositeNavigationInterpreter> {
    /**
     * Reads all six Providers on every call. The customer and settings sources are only consulted
     * later, each time interpret runs, not at this point.
     */
    public override fun get(): CompositeNavigationInterpreter =
        provideInterpreter(navigationDataHandler.get(), offerNavigationInterpreter.get(),
            coreNavigationInterpreter.get(), featureNavigationInterpreter.get(),
            customerRepository.get(), staticAppConfig.get())

    public companion object {
        // Returns a factory without touching any Provider, so any costly setup inside a Provider
        // waits until get runs.
        @JvmStatic
        public fun create(navigationDataHandler:
                javax.inject.Provider<NavigationDataResolver>, offerNavigationInterpreter:
                javax.inject.Provider<OfferNavigationInterpreter>, coreNavigationInterpreter:
                javax.inject.Provider<NavigationInterpreter>, featureNavigationInterpreter:
                javax.inject.Provider<Set<@JvmSuppressWildcards NavigationOptionResolver>>,
                customerRepository: javax.inject.Provider<CustomerContextProvider>,
                staticAppConfig: javax.inject.Provider<SettingsStore>):
                CompositeNavigationInterpreterProvider = CompositeNavigationInterpreterProvider(
                navigationDataHandler, offerNavigationInterpreter, coreNavigationInterpreter,
                featureNavigationInterpreter, customerRepository, staticAppConfig)

        // Named arguments keep each value bound to its matching constructor parameter even if
        // either parameter list is reordered.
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
