/*
 * Dagger factory for GarraVanActionItem that keeps providers for the action and for its checker.
 */
package com.calnono.one.personalarea.ui.feature.evtarix.location

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import app.garravan.GarraVanChecker

internal class GarraVanActionItemFactory(
        private val startUpAction: Provider<GarraVanAction>,
        private val startUpCondition: Provider<GarraVanChecker>
) : Factory<GarraVanActionItem> {
    /**
     * Resolves both providers on every call and builds a new item from them, so this factory on
     * its own does not keep one shared instance.
     */
    override fun get(): GarraVanActionItem {
        return newInstance(startUpAction.get(), startUpCondition.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(startUpAction: Provider<GarraVanAction>,
                startUpCondition: Provider<GarraVanChecker>) =
                GarraVanActionItemFactory(startUpAction, startUpCondition)

        @MethodMarker
        fun newInstance(startUpAction: GarraVanAction,
                startUpCondition: GarraVanChecker) =
                GarraVanActionItem(startUpAction, startUpCondition)
    }
}
