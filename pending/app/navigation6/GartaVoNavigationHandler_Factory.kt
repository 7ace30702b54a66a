/*
 * Dagger factory object for the stateless GartaVoNavigationHandler; getInstance returns the object
 * itself, while get and create build a new handler on each call.
 */
package app.navigation6

import dagger.internal.Factory

object GartaVoNavigationHandler_Factory : Factory<GartaVoNavigationHandler> {
    @JvmStatic
    fun getInstance(): GartaVoNavigationHandler_Factory = this

    @JvmStatic
    fun create(): GartaVoNavigationHandler = GartaVoNavigationHandler()

    override fun get(): GartaVoNavigationHandler = create()
}
