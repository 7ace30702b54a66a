/*
 * A Dagger factory for NavigationRegistry. It holds providers for the settings store and the
 * navigation resolver, and it resolves both only when get is called. Each get call therefore
 * builds a new registry from whatever the providers return at that moment.
 */
package app.navigation16

import app.config.SettingsStore
import dagger.internal.Factory
import app.navigation23.NavigationResolver
import javax.inject.Provider

class NavigationRegistryFactory(
    private val staticAppConfig: Provider<SettingsStore>,
    private val navigationFinder: Provider<NavigationResolver>
) : Factory<NavigationRegistry> {
    override fun get(): NavigationRegistry = newRegistry(
        staticAppConfig.get(),
        navigationFinder.get()
    )

    companion object {
        @JvmStatic
        fun create(
            staticAppConfig: Provider<SettingsStore>,
            navigationFinder: Provider<NavigationResolver>
        ): NavigationRegistryFactory {
            // Only wraps the providers; nothing is resolved until get runs.
            return NavigationRegistryFactory(staticAppConfig, navigationFinder)
        }

        // Builds a registry directly from dependencies that are already resolved, without going
        // through the providers.
        @JvmStatic
        fun newRegistry(
            staticAppConfig: SettingsStore,
            navigationFinder: NavigationResolver
        ): NavigationRegistry {
            return NavigationRegistry(staticAppConfig, navigationFinder)
        }
    }
}
