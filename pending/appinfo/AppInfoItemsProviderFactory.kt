/*
 * Dagger factory singleton for AppInfoItemsProvider; each get() builds a new provider with no
 * dependencies, so nothing is cached.
 */
package appinfo

import annotations.MethodMarker
import dagger.internal.Factory

object AppInfoItemsProviderFactory : Factory<AppInfoItemsProvider> {

    @MethodMarker
    @JvmStatic
    fun getInstance() = this

    @MethodMarker
    @JvmStatic
    fun provideAppInfoItemsProvider() = AppInfoItemsProvider()

    override fun get() = provideAppInfoItemsProvider()
}
