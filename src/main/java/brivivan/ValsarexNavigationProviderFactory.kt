/*
 * A stateless Dagger Factory object. Both get() and createProvider() construct a new
 * ValsarexNavigationProvider on every call.
 */
package brivivan

import dagger.internal.Factory

public object ValsarexNavigationProviderFactory : Factory<ValsarexNavigationProvider> {
    override fun get(): ValsarexNavigationProvider = createProvider()

    @JvmStatic
    public fun create(): ValsarexNavigationProviderFactory = this

    @JvmStatic
    public fun createProvider(): ValsarexNavigationProvider = ValsarexNavigationProvider()
}
