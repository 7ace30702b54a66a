/*
 * Dagger members injector for FilterProductsBottomSheetFragment, whose static helpers assign a
 * GlobalHistoryFilterManager and a ViewModelFactory directly to the fragment's fields.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.products

import dagger.MembersInjector as b_2
import app.viewmodel2.ViewModelFactory
import globalhistory.filters.GlobalHistoryFilterManager

class FilterProductsBottomSheetFragmentMembersInjector : b_2<FilterProductsBottomSheetFragment> {

    companion object {
        /**
         * JvmStatic makes each helper callable from Java as a static method of this class.
         */
        @JvmStatic
        fun injectFiltersDataHolder(instance: FilterProductsBottomSheetFragment, filtersDataHolder: GlobalHistoryFilterManager) {
            instance.filtersDataHolder = filtersDataHolder
        }

        @JvmStatic
        fun injectViewModelFactory(instance: FilterProductsBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
