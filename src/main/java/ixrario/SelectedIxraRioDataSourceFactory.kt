/*
 * Dagger factory for SelectedIxraRioDataSource: get() pulls a CacheStore from the Provider on each
 * call and passes it to newInstance, which always constructs a new data source.
 */
package ixrario

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class SelectedIxraRioDataSourceFactory(private val dataRepository: Provider<CacheStore>) :
    @JvmSuppressWildcards Factory<SelectedIxraRioDataSource> {
    override fun get(): SelectedIxraRioDataSource =
        newInstance(dataRepository.get())

    companion object {
        // Only wraps the Provider; no CacheStore is requested until get() runs.
        @JvmStatic
        fun create(dataRepository: Provider<CacheStore>): SelectedIxraRioDataSourceFactory =
            SelectedIxraRioDataSourceFactory(dataRepository)

        @JvmStatic
        fun newInstance(dataRepository: CacheStore): SelectedIxraRioDataSource =
            SelectedIxraRioDataSource(dataRepository)
    }
}
