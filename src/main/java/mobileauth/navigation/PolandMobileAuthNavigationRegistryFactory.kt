/*
 * Singleton factory whose get() and newInstance() each build a new
 * PolandMobileAuthNavigationRegistry. create() returns this same object.
 */
package mobileauth.navigation

import dagger.internal.Factory as e_2

object PolandMobileAuthNavigationRegistryFactory : e_2<PolandMobileAuthNavigationRegistry> {
    @JvmStatic
    fun create(): PolandMobileAuthNavigationRegistryFactory = this

    @JvmStatic
    fun newInstance(): PolandMobileAuthNavigationRegistry = PolandMobileAuthNavigationRegistry()

    override fun get(): PolandMobileAuthNavigationRegistry = newInstance()
}
