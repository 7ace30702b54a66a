/*
 * Dagger factory for CompositeNavigationFinder that stores the core and feature resolver
 * Providers. Each get resolves both and builds a new finder. create only wraps the Providers, and
 * provideFinder builds the finder from values already at hand.
 */
package navigation.handler

import app.navigation23.NavigationResolver

public class CompositeNavigationFinderProvider(
    private val coreNavigationFinder: javax.inject.Provider<NavigationResolver>,
    private val featureNavigationFinder: javax.inject.Provider<Set<@JvmSuppressWildcards
        NavigationResolver>>
) : dagger.internal.Factory<CompositeNavigationFinder> {
    /**
     * Each new finder recomputes its merged list, so every get repeats each resolver's
     * getNavigations call.
     */
    public override fun get(): CompositeNavigationFinder =
        provideFinder(coreNavigationFinder.get(), featureNavigationFinder.get())

    public companion object {
        @JvmStatic
        public fun create(coreNavigationFinder: javax.inject.Provider<NavigationResolver>,
                featureNavigationFinder: javax.inject.Provider<Set<@JvmSuppressWildcards
                NavigationResolver>>): CompositeNavigationFinderProvider =
                CompositeNavigationFinderProvider(coreNavigationFinder, featureNavigationFinder)

        // Named arguments bind the single core resolver and the feature set to their own
        // constructor slots.
        @JvmStatic
        public fun provideFinder(coreNavigationFinder: NavigationResolver,
                featureNavigationFinder: Set<@JvmSuppressWildcards NavigationResolver>):
                CompositeNavigationFinder = CompositeNavigationFinder(
            coreNavigationFinder = coreNavigationFinder, featureNavigationFinder = featureNavigationFinder)
    }
}
