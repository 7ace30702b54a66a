/*
 * Dagger factory for NavigationFinder. create() wraps the provider of feature resolvers, and get()
 * resolves that set on each call and builds a new finder through newInstance.
 */
package app.navigation2

import app.navigation23.NavigationResolver
import dagger.internal.Factory
import javax.inject.Provider

class NavigationFinderFactory(
    private val featureNavigationFinderProvider: Provider<Set<NavigationResolver>>
) : Factory<NavigationFinder> {
    /**
     * NavigationFinder builds its list in its constructor, so every get() also queries each
     * feature resolver again.
     */
    override fun get(): NavigationFinder {
        return newInstance(featureNavigationFinderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            featureNavigationFinderProvider: Provider<Set<NavigationResolver>>
        ): NavigationFinderFactory {
            return NavigationFinderFactory(featureNavigationFinderProvider)
        }

        @JvmStatic
        fun newInstance(
            featureNavigationFinder: Set<NavigationResolver>
        ): NavigationFinder {
            return NavigationFinder(featureNavigationFinder)
        }
    }
}
