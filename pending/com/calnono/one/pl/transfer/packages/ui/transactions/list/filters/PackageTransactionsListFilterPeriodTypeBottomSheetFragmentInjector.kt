/*
 * Static setter methods assign injected collaborators to fields of the period-type bottom sheet
 * fragment, one dependency per method. Each method takes the fragment instance and writes its
 * argument straight into a field. So each call must run before the fragment reads that field.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.transaction.mapping.TransactionFilterLabels
import app.viewmodel2.ViewModelFactory
import injection2.Marker2

class PackageTransactionsListFilterPeriodTypeBottomSheetFragmentInjector : Marker2<PackageTransactionsListFilterPeriodTypeBottomSheetFragment> {

    companion object {
        @MethodMarker
        @JvmStatic
        fun injectStringLoader(
            instance: PackageTransactionsListFilterPeriodTypeBottomSheetFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }
        @MethodMarker
        @JvmStatic
        fun injectTransactionsListFilterMapper(
            instance: PackageTransactionsListFilterPeriodTypeBottomSheetFragment,
            transactionsListFilterMapper: TransactionFilterLabels
        ) {
            instance.transactionsListFilterMapper = transactionsListFilterMapper
        }
        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: PackageTransactionsListFilterPeriodTypeBottomSheetFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
