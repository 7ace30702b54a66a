/*
 * Implements Dagger's Factory to build the filters view model, whose only constructor argument is
 * the label mapper. get asks the provider for a mapper on every call and passes it to newInstance,
 * so each call returns a new view model.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

import app.transaction.mapping.TransactionFilterLabels
import dagger.internal.Factory
import javax.inject.Provider

class PackageTransactionsListFiltersViewModel_Factory(
    private val transactionsListFilterMapperProvider: Provider<TransactionFilterLabels>
) : Factory<PackageTransactionsListFiltersViewModel> {

    override fun get(): PackageTransactionsListFiltersViewModel = newInstance(
        transactionsListFilterMapperProvider.get()
    )

    /**
     * create wraps a provider in this factory. newInstance skips the provider and builds directly
     * from a given mapper.
     */
    companion object {
        @JvmStatic
        fun create(
            transactionsListFilterMapperProvider: Provider<TransactionFilterLabels>
        ): PackageTransactionsListFiltersViewModel_Factory =
            PackageTransactionsListFiltersViewModel_Factory(transactionsListFilterMapperProvider)

        @JvmStatic
        fun newInstance(
            transactionsListFilterMapper: TransactionFilterLabels
        ): PackageTransactionsListFiltersViewModel =
            PackageTransactionsListFiltersViewModel(transactionsListFilterMapper)
    }
}
