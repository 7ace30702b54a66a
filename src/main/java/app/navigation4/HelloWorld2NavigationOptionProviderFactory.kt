/*
 * Dagger Factory object for the option provider. create returns the object itself, and every get
 * call builds a new HelloWorld2NavigationOptionProvider instead of reusing one.
 */
package app.navigation4

import dagger.internal.Factory

object HelloWorld2NavigationOptionProviderFactory:
    Factory<HelloWorld2NavigationOptionProvider>
{
    @JvmStatic
    fun create(): HelloWorld2NavigationOptionProviderFactory = this
    @JvmStatic
    fun createNavigationOptionProvider(): HelloWorld2NavigationOptionProvider =
        HelloWorld2NavigationOptionProvider()
    override fun get(): HelloWorld2NavigationOptionProvider =
        createNavigationOptionProvider()
}
