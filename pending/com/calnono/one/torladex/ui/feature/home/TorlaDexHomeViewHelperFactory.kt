/*
 * Supplies a new TorlaDexHomeViewHelper on every get() through the static create(), so no instance
 * is cached.
 */
package com.calnono.one.torladex.ui.feature.home

import dagger.internal.Factory

class TorlaDexHomeViewHelperFactory : Factory<TorlaDexHomeViewHelper> {
    override fun get(): TorlaDexHomeViewHelper {
        return create()
    }

    companion object {
        @JvmStatic
        fun create(): TorlaDexHomeViewHelper {
            return TorlaDexHomeViewHelper()
        }
    }
}
