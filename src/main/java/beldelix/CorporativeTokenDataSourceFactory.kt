/*
 * Dagger factory for CorporativeTokenDataSource. create wraps a CacheStore provider, and get takes
 * a store from that provider on each call and passes it to newInstance, which builds a new data
 * source.
 */
package beldelix

import javax.inject.Provider
import app.cache2.CacheStore
import dagger.internal.Factory
import annotations.MethodMarker

class CorporativeTokenDataSourceFactory(
    private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<CorporativeTokenDataSource> {

    override fun get() = newInstance(dataRepositoryProvider.get())
        companion object {
                @MethodMarker
                @JvmStatic
                fun create(dataRepositoryProvider:Provider< CacheStore >)=CorporativeTokenDataSourceFactory(dataRepositoryProvider)
                @MethodMarker
                fun newInstance( dataRepository: CacheStore)=CorporativeTokenDataSource( dataRepository)
        }

}
