/*
 * Assigns injected dependencies into a FilterCategoryBottomSheetFragment's lateinit fields, one
 * setter per field. Both must run before the fragment reads viewModelFactory or filtersDataHolder,
 * or the read throws UninitializedPropertyAccessException.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.category

import globalhistory.filters.GlobalHistoryFilterManager
import app.viewmodel2.ViewModelFactory
import app.protection.Marker
import kotlin.jvm.JvmStatic

class FilterCategoryBottomSheetFragmentInjector : Marker<FilterCategoryBottomSheetFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: FilterCategoryBottomSheetFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectFiltersDataHolder(
            instance: FilterCategoryBottomSheetFragment,
            filtersDataHolder: GlobalHistoryFilterManager
        ) {
            instance.filtersDataHolder = filtersDataHolder
        }
    }
}
