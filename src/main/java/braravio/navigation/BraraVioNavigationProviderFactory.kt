/*
 * Dagger Factory for BraraVioNavigationProvider: the singleton object returns itself from
 * getInstance, and each get call constructs a new provider, which has no dependencies.
 */
package braravio.navigation

import dagger.internal.Factory as e_2
import annotations.MethodMarker

public object BraraVioNavigationProviderFactory : e_2<BraraVioNavigationProvider> {

    @JvmStatic
    @MethodMarker
    public fun getInstance(): BraraVioNavigationProviderFactory = this

    @JvmStatic
    @MethodMarker
    public fun provideNavigationProvider(): BraraVioNavigationProvider {
        return BraraVioNavigationProvider()
    }

    override fun get(): BraraVioNavigationProvider {
        val instance = provideNavigationProvider()
        
        return instance
    }
}
