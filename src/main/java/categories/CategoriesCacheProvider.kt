/*
 * Dagger factory for CategoriesCache: provide wraps a CacheStore Provider, and get resolves it and
 * passes it to createCategoriesCache, which returns a new CategoriesCache on each call.
 */
package categories

import annotations.MethodMarker
import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class CategoriesCacheProvider(
    private val dataRepository: Provider<CacheStore>
) : Factory<CategoriesCache> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun provide(dataRepository: Provider<CacheStore>): CategoriesCacheProvider {
            // The Provider is not called here, so the CacheStore is resolved only in get.
            return CategoriesCacheProvider(dataRepository)
        }

        @JvmStatic
        @MethodMarker
        fun createCategoriesCache(dataRepository: CacheStore): CategoriesCache {
            return CategoriesCache(dataRepository)
        }
    }

    override fun get(): CategoriesCache {
        return createCategoriesCache(dataRepository.get())
    }
}
