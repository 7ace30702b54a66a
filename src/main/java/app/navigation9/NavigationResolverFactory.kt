/*
 * Builds NavigationResolverImpl for injection: each get() takes a resolver from app.navigation23
 * through the provider and wraps it in a new instance. The static helpers do the same without a
 * factory instance.
 */
package app.navigation9

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * The full name is needed because this package's own NavigationResolver has the same simple name.
 */
class NavigationResolverFactory(
    private val navigationFinderProvider: Provider<app.navigation23.NavigationResolver>
) : Factory<NavigationResolverImpl> {
    override fun get(): NavigationResolverImpl = createResolver(
        navigationFinder = navigationFinderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(navigationFinderProvider: Provider<app.navigation23.NavigationResolver>): NavigationResolverFactory {
            return NavigationResolverFactory(navigationFinderProvider)
        }

        @JvmStatic
        fun createResolver(navigationFinder: app.navigation23.NavigationResolver): NavigationResolverImpl {
            return NavigationResolverImpl(
                navigationFinder
            )
        }
    }
}
