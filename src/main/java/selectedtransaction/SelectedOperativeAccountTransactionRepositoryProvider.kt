/*
 * Dagger factory for the repository: get() asks the data source provider for an instance and wraps
 * it in a new repository on each call.
 */
package selectedtransaction

import javax.inject.Provider
import dagger.internal.Factory

class SelectedOperativeAccountTransactionRepositoryProvider(
    private val selectedOperativeAccountTransactionDataSource: Provider<SelectedOperativeAccountTransactionDataSource>,
) : Factory<SelectedOperativeAccountTransactionRepository> {

    override fun get(): SelectedOperativeAccountTransactionRepository =
        provideRepository(
            selectedOperativeAccountTransactionDataSource=selectedOperativeAccountTransactionDataSource.get(),
        )

    companion object {
        // create() only stores the provider; no data source is resolved until get() runs.
        @JvmStatic
        fun create(selectedOperativeAccountTransactionDataSource: Provider<SelectedOperativeAccountTransactionDataSource>): SelectedOperativeAccountTransactionRepositoryProvider =
            SelectedOperativeAccountTransactionRepositoryProvider(
                selectedOperativeAccountTransactionDataSource
            )

        // Builds the repository directly from a ready data source; get() also calls this, so both
        // paths construct it the same way.
        @JvmStatic
        fun provideRepository(
            selectedOperativeAccountTransactionDataSource: SelectedOperativeAccountTransactionDataSource
        ): SelectedOperativeAccountTransactionRepository = SelectedOperativeAccountTransactionRepository(selectedOperativeAccountTransactionDataSource)

    }
}
