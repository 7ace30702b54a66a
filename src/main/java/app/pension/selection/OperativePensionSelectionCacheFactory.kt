/*
 * Dagger-style factory: get() resolves the CacheStore provider on each call and builds a new
 * OperativePensionSelectionCache through createCache, while create only wraps the provider.
 */
package app.pension.selection

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class OperativePensionSelectionCacheFactory(
    private val dataRepository: Provider<CacheStore>
) : Factory<OperativePensionSelectionCache> {

    override fun get(): OperativePensionSelectionCache = createCache(
        dataRepository = dataRepository.get()
    )

    companion object {
        @JvmStatic
        fun create(
            dataRepository: Provider<CacheStore>
        ): OperativePensionSelectionCacheFactory = OperativePensionSelectionCacheFactory(
            dataRepository
        )

        // Takes a ready CacheStore, for callers that already hold one instead of a provider.
        @JvmStatic
        fun createCache(
            dataRepository: CacheStore
        ): OperativePensionSelectionCache = OperativePensionSelectionCache(
            dataRepository = dataRepository
        )
    }
}
