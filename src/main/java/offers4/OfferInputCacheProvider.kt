/*
 * Factory that creates OfferInputCache instances from a provider of the cache store.
 */
package offers4

import javax.inject.Provider
import annotations.MethodMarker
import app.cache2.CacheStore
import dagger.internal.Factory

public class OfferInputCacheProvider(
    public val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<OfferInputCache> {
    /**
     * A new cache object is built on each get, using whatever store the provider returns at that
     * moment.
     */
    override fun `get`(): OfferInputCache = newInstance(dataRepositoryProvider.`get`())
  
    public companion object {
        // Only stores the provider, without fetching the store.
        @JvmStatic
        @MethodMarker
        public fun create(dataRepositoryProvider: Provider<CacheStore>): OfferInputCacheProvider =
          OfferInputCacheProvider(dataRepositoryProvider)

        @JvmStatic
        @MethodMarker
        public fun newInstance(dataRepository: CacheStore): OfferInputCache =
          OfferInputCache(dataRepository)
    }
}
