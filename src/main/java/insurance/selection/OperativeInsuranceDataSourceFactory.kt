/*
 * Dagger-style factory for OperativeInsuranceDataSource. create wraps a CacheStore provider, and
 * each get takes a store from that provider and builds a new data source through newInstance.
 */
package insurance.selection

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class OperativeInsuranceDataSourceFactory(
    private val dataRepository : Provider<CacheStore>,
) : Factory<OperativeInsuranceDataSource> {
    override fun get() = newInstance(dataRepository.get())

    companion object {
        @JvmStatic
        fun create(dataRepository : Provider<CacheStore>) = OperativeInsuranceDataSourceFactory(dataRepository)

        @JvmStatic
        fun newInstance(dataRepository : CacheStore) = OperativeInsuranceDataSource(dataRepository)
    }
}
