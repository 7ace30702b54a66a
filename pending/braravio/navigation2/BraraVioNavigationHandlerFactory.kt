/*
 * Dagger factory for BraraVioNavigationHandler, written as a singleton object that returns itself
 * from create; get and newInstance each build a new handler.
 */
package braravio.navigation2

import annotations.MethodMarker
import dagger.internal.Factory

object BraraVioNavigationHandlerFactory : Factory<BraraVioNavigationHandler> {
    override fun get(): BraraVioNavigationHandler = newInstance()

    @JvmStatic
    @MethodMarker
    fun create(): BraraVioNavigationHandlerFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): BraraVioNavigationHandler = BraraVioNavigationHandler()
}
