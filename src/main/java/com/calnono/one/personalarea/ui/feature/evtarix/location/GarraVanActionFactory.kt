/*
 * Dagger factory for GarraVanAction. create wraps a navigator provider, and newInstance builds the
 * action from a navigator that is already resolved.
 */
package com.calnono.one.personalarea.ui.feature.evtarix.location

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.presentation.navigation.NavigationCommands

/**
 * The navigator is resolved only in get(), and every call creates a new GarraVanAction.
 */
internal class GarraVanActionFactory(
        private val globalNavigator: Provider<NavigationCommands>
) : Factory<GarraVanAction> {
    override fun get(): GarraVanAction {
        return newInstance(globalNavigator.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(globalNavigator: Provider<NavigationCommands>) =
                GarraVanActionFactory(globalNavigator)

        /**
         * get() calls this with the navigator it has just resolved, and callers that already hold
         * a navigator can use it directly.
         */
        @MethodMarker
        fun newInstance(globalNavigator: NavigationCommands) =
                GarraVanAction(globalNavigator)
    }
}
