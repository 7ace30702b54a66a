/*
 * Static setters hand a string loader, a filter-label mapper and a view-model factory to the
 * transaction-state bottom sheet fragment. Each method writes its argument into a field of the
 * given instance. These calls must finish before the fragment uses those fields.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.transaction.mapping.TransactionFilterLabels
import app.viewmodel2.ViewModelFactory
import injection2.Marker2

class PackageTransactionsListFilterTransactionStateBottomSheetFragmentInjector : Marker2<PackageTransactionsListFilterTransactionStateBottomSheetFragment> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectStringLoader(
            instance: PackageTransactionsListFilterTransactionStateBottomSheetFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.navigator = stringLoader
        }
        @MethodMarker
        @JvmStatic
        fun injectTransactionsListFilterMapper(
            instance: PackageTransactionsListFilterTransactionStateBottomSheetFragment,
            transactionsListFilterMapper: TransactionFilterLabels
        ) {
            instance.formatter = transactionsListFilterMapper
        }
        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: PackageTransactionsListFilterTransactionStateBottomSheetFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // This factory must be in place before the fragment reads viewModelFactory, so this
            // setter must run before any code that reads that field.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
