/*
 * Dagger factory for DorreMexDataSource: create only stores the CacheStore provider, and the store
 * is fetched when get runs.
 */
package dorremex

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class DorreMexDataSourceProvider(private val dataSourceProvider: Provider<CacheStore>) :
    Factory<DorreMexDataSource> {
    override fun get(): DorreMexDataSource {
        // Each get asks the provider for a store and passes it to createDataSource, which wraps it
        // in a new data source.
        return createDataSource(dataSourceProvider.get())
    }

    companion object {
        @JvmStatic fun create(
            dataSourceProvider: Provider<CacheStore>
        ): DorreMexDataSourceProvider {
            return DorreMexDataSourceProvider(dataSourceProvider)
        }

        @JvmStatic fun createDataSource(
                dataSource: CacheStore
            ): DorreMexDataSource {
            return DorreMexDataSource(dataSource)
        }
    }
}
