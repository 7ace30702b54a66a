/*
 * Dagger factory that builds IxsaVexSelectionCache from a CacheStore provider; get resolves the
 * provider on each call and passes the store to create2, so every get returns a new cache
 * instance.
 */
package app.ixsavex

import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class IxsaVexSelectionCacheFactory(
    private val dataRepository: Provider<CacheStore>
) : Factory<IxsaVexSelectionCache> {

    override fun get(): IxsaVexSelectionCache = IxsaVexSelectionCacheFactory.create2(dataRepository.get())

    companion object {
        @MethodMarker @JvmStatic
        fun create(dataRepository: Provider<CacheStore>): IxsaVexSelectionCacheFactory = IxsaVexSelectionCacheFactory(dataRepository)

        @MethodMarker
        fun create2(dataRepository: CacheStore): IxsaVexSelectionCache = IxsaVexSelectionCache(dataRepository)
    }
}
