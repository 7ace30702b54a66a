/*
 * Assigns dependencies to a BasketTransactionsListFiltersFragment through static companion
 * methods, one per dependency, each writing its argument straight into one mutable property of the
 * instance passed in. The methods do not depend on each other, so they can run in any order, and
 * each one overwrites whatever its field held before.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list.filters

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.transaction.mapping.TransactionFilterLabels
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector

class BasketTransactionsListFiltersFragmentMembersInjector :
MembersInjector<BasketTransactionsListFiltersFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: BasketTransactionsListFiltersFragment, stringLoader: LocalizedStrings) {
            // The localized string source is stored in the fragment's stringProvider field.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: BasketTransactionsListFiltersFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: BasketTransactionsListFiltersFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTransactionsListFilterMapper(instance: BasketTransactionsListFiltersFragment, transactionsListFilterMapper: TransactionFilterLabels) {
            // The filter-label mapper is stored in the fragment's formatter field.
            instance.formatter = transactionsListFilterMapper
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: BasketTransactionsListFiltersFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
