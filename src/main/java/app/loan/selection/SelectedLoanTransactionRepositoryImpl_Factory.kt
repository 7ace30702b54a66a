/*
 * Factory for SelectedLoanTransactionRepositoryImpl with the same shape as
 * SelectedLoanTransactionDataSourceFactory: create wraps a data-source provider, and newInstance
 * calls the constructor directly.
 */
package app.loan.selection

import javax.inject.Provider
import dagger.internal.Factory

class SelectedLoanTransactionRepositoryImpl_Factory(
    private val selectedLoanTransactionDataSourceProvider: Provider<SelectedLoanTransactionDataSource>
) : Factory<SelectedLoanTransactionRepositoryImpl> {

    companion object {
        @JvmStatic
        fun create(
            selectedLoanTransactionDataSource: Provider<SelectedLoanTransactionDataSource>
        ): SelectedLoanTransactionRepositoryImpl_Factory =
            SelectedLoanTransactionRepositoryImpl_Factory(selectedLoanTransactionDataSource)

        @JvmStatic
        fun newInstance(
            selectedLoanTransactionDataSource: SelectedLoanTransactionDataSource
        ): SelectedLoanTransactionRepositoryImpl =
            SelectedLoanTransactionRepositoryImpl(selectedLoanTransactionDataSource)
    }

    /**
     * Pulls a data source from the provider on every call and builds a new repository around it.
     * Whether repositories share a data source depends on what the provider returns.
     */
    override fun get(): SelectedLoanTransactionRepositoryImpl =
        newInstance(selectedLoanTransactionDataSourceProvider.get())
}
