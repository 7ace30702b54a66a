/*
 * Dagger factory for the navigation handler as a singleton object. get and provideHandler build a
 * new handler on each call, and provideInstance returns this object.
 */
package pl.belrovan.navigation

import dagger.internal.Factory

object PolandLimitsNavigationHandlerFactory : Factory<PolandLimitsNavigationHandler> {

    @JvmStatic
    fun provideInstance(): PolandLimitsNavigationHandlerFactory = this

    @JvmStatic
    fun provideHandler(): PolandLimitsNavigationHandler = PolandLimitsNavigationHandler()

    override fun get(): PolandLimitsNavigationHandler = provideHandler()
}
