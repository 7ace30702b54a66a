/*
 * Dagger factory for SelectedStockAccountDataSource that holds one provider per constructor
 * argument. Each get() pulls a CacheStore and an OperativeStockAccountSource from those providers
 * and passes them, in constructor order, to newInstance, which builds a new data source.
 */
package stockaccount.selection

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class SelectedStockAccountDataSourceFactory(
    private val dataRepository: Provider<CacheStore>,
    private val selectedOperativeStockAccountDataSource: Provider<OperativeStockAccountSource>
) : Factory<SelectedStockAccountDataSource> {
    /**
     * Both providers are queried on every call; whether they hand back shared instances depends on
     * the providers, not on this factory.
     */
    override fun get(): SelectedStockAccountDataSource = newInstance(
        dataRepository.get(),
        selectedOperativeStockAccountDataSource.get()
    )

    companion object {
        @JvmStatic
        fun create(
            dataRepository: Provider<CacheStore>,
            selectedOperativeStockAccountDataSource: Provider<OperativeStockAccountSource>
        ): SelectedStockAccountDataSourceFactory =
            SelectedStockAccountDataSourceFactory(dataRepository, selectedOperativeStockAccountDataSource)

        @JvmStatic
        fun newInstance(
            dataRepository: CacheStore,
            selectedOperativeStockAccountDataSource: OperativeStockAccountSource
        ) = SelectedStockAccountDataSource(dataRepository, selectedOperativeStockAccountDataSource)
    }
}
