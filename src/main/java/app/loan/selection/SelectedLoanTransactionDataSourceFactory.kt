/*
 * Factory that builds a SelectedLoanTransactionDataSource from a provided CacheStore. create only
 * wraps the provider. get asks the provider for a store on each call and passes it to newInstance,
 * so every get returns a new data source.
 */
package app.loan.selection

import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class SelectedLoanTransactionDataSourceFactory(
    private val dataRepositoryProvider: Provider<CacheStore>
) : Factory<SelectedLoanTransactionDataSource> {

    companion object {
        @JvmStatic
        fun create(
            dataRepositoryProvider: Provider<CacheStore>
        ): SelectedLoanTransactionDataSourceFactory =
            SelectedLoanTransactionDataSourceFactory(dataRepositoryProvider)

        @JvmStatic
        fun newInstance(
            dataRepository: CacheStore
        ): SelectedLoanTransactionDataSource =
            SelectedLoanTransactionDataSource(dataRepository)
    }

    override fun get(): SelectedLoanTransactionDataSource =
        newInstance(dataRepositoryProvider.get())
}
