/*
 * Stateless Dagger factory singleton. create returns the object itself, and get builds a new
 * PolandOapNavigationHandler on every call.
 */
package oap2

import dagger.internal.Factory as e_2

object PolandOapNavigationHandlerFactory : e_2<PolandOapNavigationHandler> {
    override fun get(): PolandOapNavigationHandler = createHandler()

    @JvmStatic
    fun create(): PolandOapNavigationHandlerFactory = this

    @JvmStatic
    fun createHandler(): PolandOapNavigationHandler = PolandOapNavigationHandler()
}
