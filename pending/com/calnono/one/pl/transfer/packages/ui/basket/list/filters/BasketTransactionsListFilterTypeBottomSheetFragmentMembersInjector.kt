/*
 * Assigns three dependencies to a BasketTransactionsListFilterTypeBottomSheetFragment through
 * static methods that each write one field of the given instance. Nothing is read, validated or
 * shared, so the calls can run in any order.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list.filters

import annotations.MethodMarker
import injection2.Marker2
import app.transaction.mapping.TransactionFilterLabels
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class BasketTransactionsListFilterTypeBottomSheetFragmentMembersInjector : Marker2<BasketTransactionsListFilterTypeBottomSheetFragment> {
    public companion object {
        @JvmStatic
        @MethodMarker
        public final fun injectViewModelFactory(instance: BasketTransactionsListFilterTypeBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * The TransactionFilterLabels value is kept in amountFormatter.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectTransactionsListFilterMapper(instance: BasketTransactionsListFilterTypeBottomSheetFragment, transactionsListFilterMapper: TransactionFilterLabels) {
            instance.amountFormatter = transactionsListFilterMapper
        }

        /**
         * As in the transaction type filter fragment, the LocalizedStrings value is written to
         * navigator.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectStringLoader(instance: BasketTransactionsListFilterTypeBottomSheetFragment, stringLoader: LocalizedStrings) {
            instance.navigator = stringLoader
        }
    }
}
