/*
 * Immutable snapshot of the list screen, covering loading flags, search text, items, applied
 * filters, error and offer visibility. Changes are meant to be made by copying it with new values.
 */
package com.calnono.one.pl.globalhistory.ui.main

import app.globalhistory.GlobalHistoryFilterItem
import app.history.ui.GlobalHistoryItem

data class GlobalHistoryListViewState(
    val loading: Boolean,
    val loadingMoreItems: Boolean,
    val allItemsLoaded: Boolean,
    val dataItemsCount: Int,
    val searchText: String,
    val showSearchInputInfo: Boolean,
    val items: List<GlobalHistoryItem>,
    val appliedFilters: List<GlobalHistoryFilterItem>,
    val appliedFiltersCount: Int,
    val showEmptyList: Boolean,
    val showEmptyFilterList: Boolean,
    val error: GlobalHistoryListViewError?,
    val isRefreshing: Boolean,
    val lastRefreshTime: Long,
    val isOfferVisible: Boolean,
    val isOfferWithoutCloseActionAllowed: Boolean,
    val isAllTimeFilterActive: Boolean
) {
    /**
     * Reads appliedFiltersCount, not the size of appliedFilters, so the two must agree. For
     * example, searchText "" with count 0 gives true, while "a" or a count of 1 gives false.
     */
    val isEmptySearch: Boolean
        get() = searchText.isEmpty() && appliedFiltersCount == 0

    companion object {

        /**
         * Starting state with no items, no filters, no error and no loading. isOfferVisible is the
         * only flag that starts true, and lastRefreshTime starts at 0.
         */
        val EMPTY = GlobalHistoryListViewState(
            loading = false,
            loadingMoreItems = false,
            allItemsLoaded = false,
            dataItemsCount = 0,
            searchText = "",
            showSearchInputInfo = false,
            items = emptyList(),
            appliedFilters = emptyList(),
            appliedFiltersCount = 0,
            error = null,
            showEmptyList = false,
            showEmptyFilterList = false,
            isRefreshing = false,
            lastRefreshTime = 0L,
            isOfferVisible = true,
            isOfferWithoutCloseActionAllowed = false,
            isAllTimeFilterActive = false
        )
    }
}
