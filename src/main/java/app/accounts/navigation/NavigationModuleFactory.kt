/*
 * Hands out NavigationModule instances for Dagger; this single object builds a new module on every
 * get call.
 */
package app.accounts.navigation

import annotations.MethodMarker
import dagger.internal.Factory

object NavigationModuleFactory : Factory<NavigationModule> {
    @JvmStatic
    @MethodMarker
    fun getInstance(): NavigationModuleFactory = this

    override fun get(): NavigationModule = provideNavigations()

    @JvmStatic
    @MethodMarker
    fun provideNavigations(): NavigationModule = NavigationModule()
}
