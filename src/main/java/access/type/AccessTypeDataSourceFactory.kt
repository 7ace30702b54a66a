/*
 * Builds AccessTypeDataSource instances for dependency injection: create wraps a provider of the
 * cache store, and get takes a store from it and passes it to newInstance.
 */
package access.type

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

internal class AccessTypeDataSourceFactory(
    private val dataRepository: Provider<CacheStore>
) : Factory<AccessTypeDataSource> {
    /**
     * The provider is asked on every call, and a new data source is built each time.
     */
    override fun get(): AccessTypeDataSource = newInstance(dataRepository.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(dataRepository: Provider<CacheStore>): AccessTypeDataSourceFactory =
            AccessTypeDataSourceFactory(dataRepository)

        @JvmStatic
        @MethodMarker
        fun newInstance(dataRepository: CacheStore) = AccessTypeDataSource(dataRepository)
    }
}
