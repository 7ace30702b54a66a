/*
 * Creates BasketTransactionsListFiltersViewModel objects through Dagger's Factory interface from a
 * single Provider of TransactionFilterLabels. get() fetches a mapper from the provider and passes
 * it to newInstance, which calls the view model constructor. create only wraps a provider in a new
 * factory.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list.filters

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.transaction.mapping.TransactionFilterLabels

public class BasketTransactionsListFiltersViewModelFactory(transactionsListFilterMapper: Provider<TransactionFilterLabels>) : Factory<BasketTransactionsListFiltersViewModel> {
    private final val transactionsListFilterMapper: Provider<TransactionFilterLabels> = transactionsListFilterMapper

    /**
     * Every call asks the provider again and returns a new view model.
     */
    public override fun get(): BasketTransactionsListFiltersViewModel = newInstance(transactionsListFilterMapper.get())

    public companion object {
        @JvmStatic
        @MethodMarker
        public final fun newInstance(transactionsListFilterMapper: TransactionFilterLabels): BasketTransactionsListFiltersViewModel = BasketTransactionsListFiltersViewModel(transactionsListFilterMapper)

        @JvmStatic
        @MethodMarker
        public final fun create(transactionsListFilterMapper: Provider<TransactionFilterLabels>): BasketTransactionsListFiltersViewModelFactory = BasketTransactionsListFiltersViewModelFactory(transactionsListFilterMapper)
    }
}
