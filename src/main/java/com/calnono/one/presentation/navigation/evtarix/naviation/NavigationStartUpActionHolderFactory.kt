/*
 * Builds NavigationStartUpActionHolder instances: get() asks the provider for an action and wraps
 * it through newInstance. The static create and newInstance serve callers that hold either a
 * provider or an action that is already built.
 */
package com.calnono.one.presentation.navigation.evtarix.naviation

import dagger.internal.Factory
import javax.inject.Provider

class NavigationStartUpActionHolderFactory(
    private val startUpActionProvider: Provider<NavigationStartUpAction>
) : Factory<NavigationStartUpActionHolder> {
    /**
     * Whether the wrapped action is shared with other holders depends on what the provider
     * returns.
     */
    override fun get(): NavigationStartUpActionHolder =
        newInstance(
            startUpAction = startUpActionProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(startUpActionProvider: Provider<NavigationStartUpAction>) =
            NavigationStartUpActionHolderFactory(
                startUpActionProvider = startUpActionProvider
            )

        @JvmStatic
        fun newInstance(startUpAction: NavigationStartUpAction) =
            NavigationStartUpActionHolder(
                startUpAction = startUpAction
            )
    }
}
