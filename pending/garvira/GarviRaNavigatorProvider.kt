/*
 * Dagger factory object that builds a new GarviRaNavigator on every get call, with no
 * dependencies.
 */
package garvira

import dagger.internal.Factory

object GarviRaNavigatorProvider : Factory<GarviRaNavigator> {
    @JvmStatic
    fun getInstance(): GarviRaNavigatorProvider = GarviRaNavigatorProvider

    @JvmStatic
    fun createNavigator(): GarviRaNavigator = GarviRaNavigator()

    override fun get(): GarviRaNavigator = createNavigator()
}
