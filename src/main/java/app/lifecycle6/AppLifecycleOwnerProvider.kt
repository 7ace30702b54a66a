/*
 * A Dagger Factory for AppLifecycleOwner. The get method builds a new instance on every call, and
 * create returns this same object.
 */
package app.lifecycle6

import annotations.MethodMarker
import dagger.internal.Factory

object AppLifecycleOwnerProvider : Factory<AppLifecycleOwner> {

    @JvmStatic
    @MethodMarker
    fun create(): AppLifecycleOwnerProvider = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): AppLifecycleOwner = AppLifecycleOwner()

    override fun get(): AppLifecycleOwner = newInstance()
}
