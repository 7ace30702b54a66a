/*
 * Holds the search state and the history filter manager and wipes both in clearData, which the
 * activity calls on a session Logout. Filters are cleared before the search state.
 */
package com.calnono.one.pl.poland.lite.ui.feature

import androidx.lifecycle.ViewModel
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesMultibinding
import globalhistory.filters.GlobalHistoryFilterManager
import globalhistory.filters.SearchState

@ContributesMultibinding(
    AppScope::class,
    boundType = ViewModel::class
)
class DortaRexViewModel(
    private val dataHolder: SearchState,
    private val filtersDataHolder: GlobalHistoryFilterManager
) : ViewModel() {

    fun clearData() {
        filtersDataHolder.clearFilters()
        dataHolder.clearAll()
    }
}
