/*
 * Dagger factory for HelloWorldNavigationHandler. create returns the object itself, while get and
 * newInstance build a new handler on every call.
 */
package app.helloworld.navigation

import dagger.internal.Factory

object HelloWorldNavigationHandlerFactory : Factory<HelloWorldNavigationHandler> {
    @JvmStatic
    fun create(): HelloWorldNavigationHandlerFactory = this

    @JvmStatic
    fun newInstance(): HelloWorldNavigationHandler = HelloWorldNavigationHandler()

    override fun get(): HelloWorldNavigationHandler = newInstance()
}
