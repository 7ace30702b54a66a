/*
 * Dagger factory that creates a NavigationOptionsProviderImpl, pulling a fresh
 * NavigationOptionsProvider from the injected Provider on each get call; create wraps a Provider,
 * while newInstance builds the implementation directly from a provider instance.
 */
package app.navigation17

import dagger.internal.Factory
import javax.inject.Provider
import app.navigation.options.NavigationOptionsProvider

class NavigationOptionsProviderFactory (private val provider: Provider<NavigationOptionsProvider>) : Factory<NavigationOptionsProviderImpl> {

    override fun get(): NavigationOptionsProviderImpl = newInstance(provider.get())

    companion object {

        @JvmStatic
        fun create(provider: Provider<NavigationOptionsProvider>): NavigationOptionsProviderFactory = NavigationOptionsProviderFactory(provider)

        @JvmStatic
        fun newInstance(provider: NavigationOptionsProvider): NavigationOptionsProviderImpl = NavigationOptionsProviderImpl(provider)
    }
}
