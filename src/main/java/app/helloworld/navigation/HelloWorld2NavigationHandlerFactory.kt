/*
 * Dagger factory for HelloWorld2NavigationHandler. create returns the object itself, while get and
 * newInstance build a new handler on every call.
 */
package app.helloworld.navigation

import dagger.internal.Factory

object HelloWorld2NavigationHandlerFactory : Factory<HelloWorld2NavigationHandler> {
    @JvmStatic
    fun create(): HelloWorld2NavigationHandlerFactory = this

    @JvmStatic
    fun newInstance(): HelloWorld2NavigationHandler = HelloWorld2NavigationHandler()

    override fun get(): HelloWorld2NavigationHandler = newInstance()
}
