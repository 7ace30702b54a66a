/*
 * Factory object whose create returns itself and whose get constructs a fresh
 * HelloWorld2NavigationProvider on each call.
 */
package app.navigation4

import dagger.internal.Factory

object HelloWorld2NavigationProviderFactory:
    Factory<HelloWorld2NavigationProvider>
{
    @JvmStatic
    fun create(): HelloWorld2NavigationProviderFactory = this
    @JvmStatic
    fun createNavigationProvider(): HelloWorld2NavigationProvider =
        HelloWorld2NavigationProvider()
    override fun get(): HelloWorld2NavigationProvider =
        createNavigationProvider()
}
