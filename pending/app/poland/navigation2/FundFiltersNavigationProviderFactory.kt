/*
 * Dagger factory for FundFiltersNavigationProvider. get reads the resolver provider on each call
 * and builds a new instance through newInstance, while create only wraps the provider.
 */
package app.poland.navigation2

import javax.inject.Provider
import dagger.internal.Factory
import app.navigation23.NavigationResolver

class FundFiltersNavigationProviderFactory(
    private val navigationFinderProvider: Provider<NavigationResolver>,
) : Factory<FundFiltersNavigationProvider> {
    /**
     * Nothing is cached here, so every get returns a separate provider object.
     */
    override fun get(): FundFiltersNavigationProvider = newInstance(navigationFinderProvider.get())

    companion object {
        @JvmStatic
        fun create(navigationFinderProvider: Provider<NavigationResolver>): FundFiltersNavigationProviderFactory {
            return FundFiltersNavigationProviderFactory(navigationFinderProvider)
        }

        @JvmStatic
        fun newInstance(navigationFinder: NavigationResolver): FundFiltersNavigationProvider {
            return FundFiltersNavigationProvider(navigationFinder)
        }
    }
}
