/*
 * Static setters that write dependencies straight into a filters fragment's fields. They cover the
 * view model factory, strings, filter labels, time manager and toolbar manager. Each takes the
 * target instance and one value, so those fields must be settable from outside the fragment. They
 * must be called before the fragment reads the fields.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

import app.resources5.LocalizedStrings
import app.transaction.mapping.TransactionFilterLabels
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2

class PackageTransactionsListFiltersFragmentInjector : Marker2<PackageTransactionsListFiltersFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: PackageTransactionsListFiltersFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: PackageTransactionsListFiltersFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings value is stored in the field named resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectTransactionsListFilterMapper(
            instance: PackageTransactionsListFiltersFragment,
            transactionsListFilterMapper: TransactionFilterLabels
        ) {
            // The label mapper is stored in the field named filterFormatter.
            instance.filterFormatter = transactionsListFilterMapper
        }

        @JvmStatic
        fun injectTimeManager(
            instance: PackageTransactionsListFiltersFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: PackageTransactionsListFiltersFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }
    }
}
