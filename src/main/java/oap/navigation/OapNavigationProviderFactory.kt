/*
 * Supplies OapNavigationProvider to Dagger from a stateless object with no dependencies.
 */
package oap.navigation

import dagger.internal.Factory

public object OapNavigationProviderFactory : Factory<OapNavigationProvider> {
    override fun get(): OapNavigationProvider {
        // Builds a new provider on each call; this factory does no caching of its own.
        return provideOapNavigationProvider()
    }

    @JvmStatic
    public fun create(): OapNavigationProviderFactory {
        return this
    }

    @JvmStatic
    public fun provideOapNavigationProvider(): OapNavigationProvider {
        return OapNavigationProvider()
    }
}
