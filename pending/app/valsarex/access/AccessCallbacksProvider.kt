/*
 * A singleton Factory for AccessCallbacks whose get and create return a new, empty instance on
 * every call.
 */
package app.valsarex.access

import annotations.MethodMarker
import dagger.internal.Factory

object AccessCallbacksProvider : Factory<AccessCallbacks> {
    @JvmStatic
    @MethodMarker
    fun createProvider(): AccessCallbacksProvider = this

    @JvmStatic
    @MethodMarker
    fun create(): AccessCallbacks {
        return AccessCallbacks()
    }

    override fun get(): AccessCallbacks = create()
}
