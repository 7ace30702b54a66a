/*
 * Puts three dependencies into a BasketTransactionsListFilterPeriodTypeBottomSheetFragment, one
 * static method per dependency, each assigning its argument to a field of the given instance. The
 * methods read nothing and share no state, so they can run in any order, and none of the target
 * fields can be private.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list.filters

import annotations.MethodMarker
import injection2.Marker2
import app.transaction.mapping.TransactionFilterLabels
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class BasketTransactionsListFilterPeriodTypeBottomSheetFragmentMembersInjector : Marker2<BasketTransactionsListFilterPeriodTypeBottomSheetFragment> {
    public companion object {
        @JvmStatic
        @MethodMarker
        public final fun injectViewModelFactory(instance: BasketTransactionsListFilterPeriodTypeBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * The TransactionFilterLabels argument is stored in amountFormatter.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectTransactionsListFilterMapper(instance: BasketTransactionsListFilterPeriodTypeBottomSheetFragment, transactionsListFilterMapper: TransactionFilterLabels) {
            instance.amountFormatter = transactionsListFilterMapper
        }

        /**
         * The LocalizedStrings argument is stored in selectionCallback, and a later call
         * overwrites it.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectStringLoader(instance: BasketTransactionsListFilterPeriodTypeBottomSheetFragment, stringLoader: LocalizedStrings) {
            instance.selectionCallback = stringLoader
        }
    }
}
