/*
 * Dagger factory that builds NavigationOptionsImpl from a Provider of NavigationInterpreter.
 * create wraps the provider, and newInstance calls the constructor directly with an interpreter
 * that is already resolved.
 */
package app.navigation13

import app.navigation23.NavigationInterpreter
import dagger.internal.Factory
import javax.inject.Provider

class NavigationOptions_NavigationOptionsImpl_Factory(
    private val navigationInterpreter: Provider<NavigationInterpreter>
) : Factory<NavigationOptions.NavigationOptionsImpl> {

    /**
     * The provider is queried on each get, so each call builds a new instance with whatever
     * interpreter the provider returns.
     */
    override fun get(): NavigationOptions.NavigationOptionsImpl = newInstance(navigationInterpreter.get())

    companion object {
        @JvmStatic
        fun create(navigationInterpreter: Provider<NavigationInterpreter>): NavigationOptions_NavigationOptionsImpl_Factory =
            NavigationOptions_NavigationOptionsImpl_Factory(navigationInterpreter)

        @JvmStatic
        fun newInstance(navigationInterpreter: NavigationInterpreter): NavigationOptions.NavigationOptionsImpl =
            NavigationOptions.NavigationOptionsImpl(navigationInterpreter)
    }
}
