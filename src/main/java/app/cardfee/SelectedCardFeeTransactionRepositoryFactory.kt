/*
 * Dagger factory for SelectedCardFeeTransactionRepository. The data source provider is held and
 * resolved lazily, and each get produces a new repository instance.
 */
package app.cardfee

import dagger.internal.Factory
import javax.inject.Provider

class SelectedCardFeeTransactionRepositoryFactory(
    private val selectedCardFeeTransactionDataSourceProvider: Provider<SelectedCardFeeTransactionDataSource>
) : Factory<SelectedCardFeeTransactionRepository> {

    /**
     * Resolves a data source from the provider on every call, then wraps it via newInstance.
     */
    override fun get(): SelectedCardFeeTransactionRepository =
        newInstance(selectedCardFeeTransactionDataSourceProvider.get())

    companion object {
        // Stores the provider only; no data source is created until get runs.
        @JvmStatic
        fun create(
            selectedCardFeeTransactionDataSourceProvider: Provider<SelectedCardFeeTransactionDataSource>
        ): SelectedCardFeeTransactionRepositoryFactory =
            SelectedCardFeeTransactionRepositoryFactory(selectedCardFeeTransactionDataSourceProvider)

        // Constructs the repository directly from an existing data source, bypassing the provider.
        @JvmStatic
        fun newInstance(
            selectedCardFeeTransactionDataSource: SelectedCardFeeTransactionDataSource
        ): SelectedCardFeeTransactionRepository =
            SelectedCardFeeTransactionRepository(selectedCardFeeTransactionDataSource)
    }
}
