/*
 * Singleton Dagger factory with no dependencies: create returns the object itself, and get builds
 * a new PolandAccountsNavigationProvider on each call.
 */
package poland.navigation

import dagger.internal.Factory

object PolandAccountsNavigationProviderFactory : Factory<PolandAccountsNavigationProvider> {
    @JvmStatic
    fun create(): PolandAccountsNavigationProviderFactory = this

    @JvmStatic
    fun createProvider(): PolandAccountsNavigationProvider = PolandAccountsNavigationProvider()

    override fun get(): PolandAccountsNavigationProvider = createProvider()
}
