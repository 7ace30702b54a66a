/*
 * Sets three fields on a BasketTransactionsListFilterTransactionTypeBottomSheetFragment, one
 * static method per dependency, each a plain assignment to the passed instance. The calls are
 * independent and may come in any order. The fragment must already exist, since these methods only
 * write into it.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list.filters

import annotations.MethodMarker
import injection2.Marker2
import app.transaction.mapping.TransactionFilterLabels
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class BasketTransactionsListFilterTransactionTypeBottomSheetFragmentMembersInjector : Marker2<BasketTransactionsListFilterTransactionTypeBottomSheetFragment> {
    public companion object {
        @JvmStatic
        @MethodMarker
        public final fun injectViewModelFactory(instance: BasketTransactionsListFilterTransactionTypeBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * The TransactionFilterLabels value ends up in amountFormatter.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectTransactionsListFilterMapper(instance: BasketTransactionsListFilterTransactionTypeBottomSheetFragment, transactionsListFilterMapper: TransactionFilterLabels) {
            instance.amountFormatter = transactionsListFilterMapper
        }

        /**
         * Here the LocalizedStrings value goes into navigator, whereas the period and state filter
         * fragments put it in selectionCallback.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectStringLoader(instance: BasketTransactionsListFilterTransactionTypeBottomSheetFragment, stringLoader: LocalizedStrings) {
            instance.navigator = stringLoader
        }
    }
}
