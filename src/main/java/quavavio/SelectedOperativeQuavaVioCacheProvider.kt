package quavavio

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

/**
 * Factory provider responsible for creating instances of [SelectedOperativeQuavaVioCache].
 *
 * @property dataRepositoryProvider Provider for the [CacheStore] that will be used by the cache implementation
 * @see SelectedOperativeQuavaVioCache
 * @see CacheStore
 */
class SelectedOperativeQuavaVioCacheProvider(
    private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<SelectedOperativeQuavaVioCache> {
    /**
     * Creates and returns a new instance of [SelectedOperativeQuavaVioCache].
     *
     * @return A new instance of [SelectedOperativeQuavaVioCache]
     */
    override fun get(): SelectedOperativeQuavaVioCache {
        // Each call takes the store from the provider and builds a new cache, so no instance is
        // reused by this factory.
        return createCache(dataRepositoryProvider.get())
    }

    companion object {
        /**
         * Creates a new instance of SelectedOperativeQuavaVioCacheProvider with the provided repository provider.
         *
         * @param dataRepositoryProvider Provider that will supply the CacheStore implementation for product data storage
         * @return A new instance of SelectedOperativeQuavaVioCacheProvider
         * @see SelectedOperativeQuavaVioCacheProvider
         * @see CacheStore
         */
        @JvmStatic
        @MethodMarker
        fun create(dataRepositoryProvider: Provider<CacheStore>): SelectedOperativeQuavaVioCacheProvider {
            return SelectedOperativeQuavaVioCacheProvider(dataRepositoryProvider)
        }

        /**
         * Creates a new instance of SelectedOperativeQuavaVioCache with the provided data repository.
         * This cache is used to store and retrieve the currently selected operative saving product.
         *
         * @param dataRepository The repository store used for data persistence of the cached product
         * @return A new instance of SelectedOperativeQuavaVioCache configured with the provided repository
         */
        @MethodMarker
        fun createCache(dataRepository: CacheStore): SelectedOperativeQuavaVioCache {
            // A plain constructor call; the AppScope annotation does not apply to direct
            // instantiation like this.
            return SelectedOperativeQuavaVioCache(dataRepository)
        }
    }
}
