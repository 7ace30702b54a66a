/*
 * A stateless Dagger factory that builds a new ZenveVelNavigationHandler on every get call,
 * because the handler takes no dependencies.
 */
package zenvevel.navigation

import annotations.MethodMarker
import dagger.internal.Factory

object ZenveVelNavigationHandlerProvider : Factory<ZenveVelNavigationHandler> {

    @JvmStatic
    @MethodMarker
    fun getInstance(): ZenveVelNavigationHandlerProvider = this

    @JvmStatic
    @MethodMarker
    fun createNavigationHandler(): ZenveVelNavigationHandler {
        return ZenveVelNavigationHandler()
    }

    override fun get(): ZenveVelNavigationHandler {
        return createNavigationHandler()
    }
}
