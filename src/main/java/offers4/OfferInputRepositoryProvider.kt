/*
 * Factory that creates OfferInputRepository instances around an OfferInputCache taken from a
 * provider.
 */
package offers4

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory

public class OfferInputRepositoryProvider(
    public val offerInputCacheProvider: Provider<OfferInputCache>,
) : Factory<OfferInputRepository> {
    /**
     * Asks the provider for the cache on each call. Whether repositories share one cache depends
     * on that provider.
     */
    override fun `get`(): OfferInputRepository = newInstance(offerInputCacheProvider.`get`())
  
    public companion object {
        // Only stores the provider, without fetching the cache.
        @JvmStatic
        @MethodMarker
        public fun create(offerInputCacheProvider: Provider<OfferInputCache>): OfferInputRepositoryProvider
            = OfferInputRepositoryProvider(offerInputCacheProvider)

        @JvmStatic
        @MethodMarker
        public fun newInstance(cache: OfferInputCache): OfferInputRepository =
          OfferInputRepository(cache)
    }
}
