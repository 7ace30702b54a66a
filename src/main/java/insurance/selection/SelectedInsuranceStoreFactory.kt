/*
 * Dagger-style factory for SelectedInsuranceStore, holding providers for the cache store and for
 * the operative data source. create only stores the two providers, and newInstance builds a store
 * from values that are already resolved.
 */
package insurance.selection

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class SelectedInsuranceStoreFactory(
    private val dataRepository : Provider<CacheStore>,
    private val selectedOperativeInsuranceDataSource: Provider<OperativeInsuranceDataSource>,
) : Factory<SelectedInsuranceStore> {
    /**
     * Each get asks both providers again, cache store first, so the store receives whatever
     * instances the scopes of those providers yield.
     */
    override fun get() = newInstance(dataRepository.get(), selectedOperativeInsuranceDataSource.get())

    companion object {
        @JvmStatic
        fun create(
            dataRepository: Provider<CacheStore>,
            selectedOperativeInsuranceDataSource: Provider<OperativeInsuranceDataSource>
        ) = SelectedInsuranceStoreFactory(dataRepository, selectedOperativeInsuranceDataSource)

        @JvmStatic
        fun newInstance(
            dataRepository: CacheStore,
            selectedOperativeInsuranceDataSource: OperativeInsuranceDataSource
        ) = SelectedInsuranceStore(dataRepository, selectedOperativeInsuranceDataSource)
    }
}
