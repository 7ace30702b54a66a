/*
 * Dagger factory for the navigation handler: the object is its own instance, but each get builds a
 * new handler.
 */
package funds.navigation

import annotations.MethodMarker
import dagger.internal.Factory

object FundsNavigationHandlerProvider : Factory<FundsNavigationHandler> {
    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    @JvmStatic
    @MethodMarker
    fun createHandler() = FundsNavigationHandler()

    override fun get(): FundsNavigationHandler = createHandler()
}
