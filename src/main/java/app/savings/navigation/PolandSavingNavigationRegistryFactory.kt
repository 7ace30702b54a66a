/*
 * A singleton factory: create returns the object itself, while every get() builds a new registry.
 */
package app.savings.navigation

import annotations.MethodMarker
import dagger.internal.Factory

object PolandSavingNavigationRegistryFactory : Factory<PolandSavingNavigationRegistry> {

    @JvmStatic
    @MethodMarker
    fun create(): PolandSavingNavigationRegistryFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): PolandSavingNavigationRegistry = PolandSavingNavigationRegistry()

    override fun get(): PolandSavingNavigationRegistry = newInstance()
}
