/*
 * Builds NavigationStartUpAction instances: get() resolves GlobalNavigator from its provider and
 * builds a new action through newInstance. The static create wraps a provider, and the static
 * newInstance builds from a navigator that is already resolved.
 */
package com.calnono.one.presentation.navigation.evtarix.naviation

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.presentation.navigation.GlobalNavigator

class NavigationStartUpActionFactory(
    private val globalNavigatorProvider: Provider<GlobalNavigator>
) : Factory<NavigationStartUpAction> {

    /**
     * Each call yields a separate action, so a pendingNavigation set on one instance is not seen
     * by another.
     */
    override fun get(): NavigationStartUpAction = newInstance(
        globalNavigator = globalNavigatorProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(globalNavigatorProvider: Provider<GlobalNavigator>) =
            NavigationStartUpActionFactory(
                globalNavigatorProvider = globalNavigatorProvider
            )

        @JvmStatic
        fun newInstance(globalNavigator: GlobalNavigator) =
            NavigationStartUpAction(
                globalNavigator = globalNavigator
            )
    }
}
