/*
 * Dagger factory that builds ApplicationLastUpdateDataSource instances. create wraps a CacheStore
 * provider, and each get() pulls a CacheStore from it and passes it to
 * newApplicationLastUpdateDataSource, which calls the constructor directly.
 */
package app.update2

import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class ApplicationLastUpdateDataSourceFactory(
    private val dataRepository: Provider<CacheStore>
) : Factory<ApplicationLastUpdateDataSource> {

    override fun get(): ApplicationLastUpdateDataSource {
        // Nothing is cached here, so each call yields a new data source.
        return newApplicationLastUpdateDataSource(dataRepository = dataRepository.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(dataRepository: Provider<CacheStore>): ApplicationLastUpdateDataSourceFactory {
            return ApplicationLastUpdateDataSourceFactory(dataRepository)
        }

        @MethodMarker
        fun newApplicationLastUpdateDataSource(dataRepository: CacheStore): ApplicationLastUpdateDataSource {
            return ApplicationLastUpdateDataSource(dataRepository)
        }
    }
}
