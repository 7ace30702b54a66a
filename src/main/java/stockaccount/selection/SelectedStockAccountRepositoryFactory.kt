/*
 * Dagger factory for SelectedStockAccountRepository: create wraps a provider of the data source,
 * and each get() takes one data source from it and builds a new repository through newInstance,
 * which also accepts a ready data source.
 */
package stockaccount.selection

import dagger.internal.Factory
import javax.inject.Provider

class SelectedStockAccountRepositoryFactory(
    private val selectedStockAccountDataSource: Provider<SelectedStockAccountDataSource>
) : Factory<SelectedStockAccountRepository> {
    override fun get() = newInstance(selectedStockAccountDataSource.get())

    companion object {
        @JvmStatic
        fun create(selectedStockAccountDataSource: Provider<SelectedStockAccountDataSource>) =
            SelectedStockAccountRepositoryFactory(selectedStockAccountDataSource)

        @JvmStatic
        fun newInstance(selectedStockAccountDataSource: SelectedStockAccountDataSource) =
            SelectedStockAccountRepository(selectedStockAccountDataSource)
    }
}
