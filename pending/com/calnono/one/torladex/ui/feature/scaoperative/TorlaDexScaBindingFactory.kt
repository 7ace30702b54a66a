/*
 * Dagger factory that returns a new TorlaDexScaBinding on every get(), through the static create,
 * which calls the no-argument constructor.
 */
package com.calnono.one.torladex.ui.feature.scaoperative

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * Factory for creating TorlaDexScaBinding instances
 */
class TorlaDexScaBindingFactory : Factory<TorlaDexScaBinding> {
    override fun get(): TorlaDexScaBinding = create()

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(): TorlaDexScaBinding {
            return TorlaDexScaBinding()
        }
    }
}
