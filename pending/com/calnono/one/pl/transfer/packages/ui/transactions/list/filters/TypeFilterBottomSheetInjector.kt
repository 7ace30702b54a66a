/*
 * Provides static setters that write a LocalizedStrings, a TransactionFilterLabels and a
 * ViewModelFactory into a PackageTransactionsListFilterTypeBottomSheetFragment. Each method
 * assigns one property of the given fragment. It mirrors the transaction-type injector, except
 * that the labels object goes into amountFormatter.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

import app.protection.Marker
import app.transaction.mapping.TransactionFilterLabels
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TypeFilterBottomSheetInjector :
    Marker<PackageTransactionsListFilterTypeBottomSheetFragment> {

    companion object {
        @JvmStatic
        fun injectStringLoader(
            instance: PackageTransactionsListFilterTypeBottomSheetFragment,
            stringLoader: LocalizedStrings
        ) {
            // As in the transaction-type injector, the string source is stored in the navigator
            // property.
            instance.navigator = stringLoader
        }

        @JvmStatic
        fun injectTransactionsListFilterMapper(
            instance: PackageTransactionsListFilterTypeBottomSheetFragment,
            transactionsListFilterMapper: TransactionFilterLabels
        ) {
            instance.amountFormatter = transactionsListFilterMapper
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: PackageTransactionsListFilterTypeBottomSheetFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
