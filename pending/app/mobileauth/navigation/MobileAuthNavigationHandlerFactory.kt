/*
 * Dagger factory for MobileAuthNavigationHandler; every get call builds a new handler, and the
 * object itself is the shared factory instance.
 */
package app.mobileauth.navigation

import dagger.internal.Factory

object MobileAuthNavigationHandlerFactory: Factory<MobileAuthNavigationHandler> {
    override fun get(): MobileAuthNavigationHandler = newInstance()

    @JvmStatic
    fun newInstance() = MobileAuthNavigationHandler()

    @JvmStatic
    fun getInstance() = this
}
