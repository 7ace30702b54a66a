/*
 * Fills three fields of a BasketTransactionsListFilterTransactionStateBottomSheetFragment. Each
 * static method assigns its argument directly, with no null check and no read of the fragment. The
 * calls share no state, so their order does not matter, but each call replaces whatever the field
 * held before.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list.filters

import annotations.MethodMarker
import injection2.Marker2
import app.transaction.mapping.TransactionFilterLabels
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class BasketTransactionsListFilterTransactionStateBottomSheetFragmentMembersInjector : Marker2<BasketTransactionsListFilterTransactionStateBottomSheetFragment> {
    public companion object {
        @JvmStatic
        @MethodMarker
        public final fun injectViewModelFactory(instance: BasketTransactionsListFilterTransactionStateBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * Stores the TransactionFilterLabels value in amountFormatter.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectTransactionsListFilterMapper(instance: BasketTransactionsListFilterTransactionStateBottomSheetFragment, transactionsListFilterMapper: TransactionFilterLabels) {
            instance.amountFormatter = transactionsListFilterMapper
        }

        /**
         * Stores the LocalizedStrings value in selectionCallback, as the period filter fragment
         * does.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectStringLoader(instance: BasketTransactionsListFilterTransactionStateBottomSheetFragment, stringLoader: LocalizedStrings) {
            instance.selectionCallback = stringLoader
        }
    }
}
