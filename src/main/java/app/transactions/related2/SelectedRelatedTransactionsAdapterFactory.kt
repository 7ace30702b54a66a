/*
 * Dagger-style factory for SelectedRelatedTransactionsAdapter: create wraps a store provider, and
 * get resolves that provider and hands the store to newInstance.
 */
package app.transactions.related2

import dagger.internal.Factory
import annotations.MethodMarker
import javax.inject.Provider

internal class SelectedRelatedTransactionsAdapterFactory(
    private val selectedRelatedTransactionsStoreProvider: Provider<SelectedTransactionStore>
) :
    Factory<SelectedRelatedTransactionsAdapter> {
    /**
     * A new adapter is built on every get; whether the store is shared depends on what the
     * provider returns.
     */
    override fun get(): SelectedRelatedTransactionsAdapter {
        return newInstance(selectedRelatedTransactionsStoreProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(selectedRelatedTransactionsStoreProvider: Provider<SelectedTransactionStore>): SelectedRelatedTransactionsAdapterFactory {
            return SelectedRelatedTransactionsAdapterFactory(
                selectedRelatedTransactionsStoreProvider
            )
        }

        @JvmStatic
        @MethodMarker
        fun newInstance(selectedSource: SelectedTransactionStore): SelectedRelatedTransactionsAdapter {
            return SelectedRelatedTransactionsAdapter(selectedSource)
        }
    }
}
