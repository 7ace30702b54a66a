/*
 * A Dagger Factory for LogoutReasonCache. get() takes a CacheStore from the provider and builds a
 * new cache on every call, so any single-instance behaviour depends on the component's scoping.
 * create only wraps the provider, and newInstance builds directly from a given store.
 */
package app.logoutreason

import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class LogoutReasonCacheFactory(
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<LogoutReasonCache> {

    override fun get() = newInstance(
        dataRepositoryProvider.get()
    )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            dataRepositoryProvider: Provider<CacheStore>
        ): LogoutReasonCacheFactory {
            return LogoutReasonCacheFactory(dataRepositoryProvider)
        }

        @MethodMarker
        fun newInstance(dataRepository: CacheStore) =
            LogoutReasonCache(dataRepository)
    }
}
