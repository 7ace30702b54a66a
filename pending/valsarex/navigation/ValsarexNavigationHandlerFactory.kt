/*
 * Dagger factory for the stateless ValsarexNavigationHandler, exposed as a single object instance.
 */
package valsarex.navigation

import dagger.internal.Factory

object ValsarexNavigationHandlerFactory : Factory<ValsarexNavigationHandler> {
    @JvmStatic
    fun getInstance(): ValsarexNavigationHandlerFactory = this

    @JvmStatic
    fun create(): ValsarexNavigationHandler = ValsarexNavigationHandler()

    /**
     * Builds a fresh handler on every call.
     */
    override fun get(): ValsarexNavigationHandler = create()
}
