/*
 * Dagger factory for GaldaTorNavigationHandler: getInstance returns this object, while create and
 * get each build a new handler, which needs no dependencies.
 */
package app.galdator.navigation

import annotations.MethodMarker
import dagger.internal.Factory

object GaldaTorNavigationHandlerFactory :
    Factory<GaldaTorNavigationHandler> {
    @MethodMarker
    @JvmStatic
    fun getInstance() = GaldaTorNavigationHandlerFactory

    @MethodMarker
    @JvmStatic
    fun create(): GaldaTorNavigationHandler = GaldaTorNavigationHandler()

    override fun get(): GaldaTorNavigationHandler =
        create()
}
