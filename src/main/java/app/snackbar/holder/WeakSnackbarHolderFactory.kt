/*
 * A Dagger factory for WeakSnackbarHolder. A single shared factory is reachable through instance,
 * and both create and get build holders.
 */
package app.snackbar.holder

import annotations.MethodMarker
import dagger.internal.Factory

class WeakSnackbarHolderFactory private constructor() : Factory<WeakSnackbarHolder> {

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(): WeakSnackbarHolder = WeakSnackbarHolder()

        @JvmField
        val instance = WeakSnackbarHolderFactory()

        @MethodMarker
        @JvmStatic
        fun instance(): WeakSnackbarHolderFactory = instance
    }

    /**
     * Nothing is cached here; each call returns a new, distinct holder.
     */
    override fun get() = create()
}
