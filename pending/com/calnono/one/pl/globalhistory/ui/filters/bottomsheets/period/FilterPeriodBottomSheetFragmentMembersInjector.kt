/*
 * Provides static setters, one for each injected field of FilterPeriodBottomSheetFragment, and
 * each assigns the given dependency straight to the fragment's lateinit property. The internal
 * timeManager and filtersDataHolder fields can be written here because this class sits in the same
 * module. These setters must run before the fragment reads the fields.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.period

import globalhistory.filters.GlobalHistoryFilterManager

import app.viewmodel2.ViewModelFactory

import com.calnono.one.domain.common.manager.datetime.TimeManager

import injection2.Marker2

class FilterPeriodBottomSheetFragmentMembersInjector : Marker2<FilterPeriodBottomSheetFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: FilterPeriodBottomSheetFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTimeManager(instance: FilterPeriodBottomSheetFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectFiltersDataHolder(
            instance: FilterPeriodBottomSheetFragment,
            filtersDataHolder: GlobalHistoryFilterManager
        ) {
            instance.filtersDataHolder = filtersDataHolder
        }
    }

}
