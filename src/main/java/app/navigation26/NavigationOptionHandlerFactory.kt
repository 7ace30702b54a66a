/*
 * Singleton Dagger factory whose get() builds a new NavigationOptionHandlerImpl on every call.
 * getInstance returns this same object.
 */
package app.navigation26

import dagger.internal.Factory
import app.navigation26.NavigationOptionHandler.NavigationOptionHandlerImpl

object NavigationOptionHandlerFactory: Factory<NavigationOptionHandlerImpl> {

    @JvmStatic
    fun getInstance(): NavigationOptionHandlerFactory = this

    @JvmStatic
    fun newHandler(): NavigationOptionHandlerImpl = NavigationOptionHandlerImpl()

    override fun get(): NavigationOptionHandlerImpl = newHandler()
}
