/*
 * Assigns dependencies into a PackageTransactionsListFilterTransactionTypeBottomSheetFragment
 * through three static setters, one per dependency. Each setter writes straight to a property of
 * the fragment it is passed. The class holds no state, and @JvmStatic lets callers invoke the
 * companion methods as plain static methods.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

import app.protection.Marker
import app.transaction.mapping.TransactionFilterLabels
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TransactionTypeFilterBottomSheetInjector :
    Marker<PackageTransactionsListFilterTransactionTypeBottomSheetFragment> {

    companion object {
        @JvmStatic
        fun injectStringLoader(
            instance: PackageTransactionsListFilterTransactionTypeBottomSheetFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings value is stored in the fragment's navigator property, not in a
            // property named after strings.
            instance.navigator = stringLoader
        }

        @JvmStatic
        fun injectTransactionsListFilterMapper(
            instance: PackageTransactionsListFilterTransactionTypeBottomSheetFragment,
            transactionsListFilterMapper: TransactionFilterLabels
        ) {
            instance.formatter = transactionsListFilterMapper
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: PackageTransactionsListFilterTransactionTypeBottomSheetFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
