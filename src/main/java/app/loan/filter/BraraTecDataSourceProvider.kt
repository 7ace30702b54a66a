/*
 * A dagger Factory for BraraTecDataSource: each get call resolves a CacheStore from its Provider
 * and builds a new data source around it, so nothing is kept here between calls.
 */
package app.loan.filter

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

internal class BraraTecDataSourceProvider(
    private val dataRepository: Provider<CacheStore>
) : Factory<BraraTecDataSource> {

    override fun get() = newInstance(dataRepository.get())

    companion object {
        @JvmStatic
        fun create(dataRepository: Provider<CacheStore>) = BraraTecDataSourceProvider(dataRepository)

        @JvmStatic
        fun newInstance(dataRepository: CacheStore) = BraraTecDataSource(dataRepository)
    }
}
