/*
 * Works out which portion of a paged transaction search a response is by comparing the items
 * already held in the shared SearchState with the response's pagingLast value.
 */
package app.globalhistory.presentation

import app.globalhistory.GlobalHistoryTransactionsResponse
import globalhistory.filters.SearchState
import com.calnono.one.pl.globalhistory.ui.main.SearchResultDataPortion

class SearchResultPortionMapper(
    private val dataHolder: SearchState
) {

    /**
     * When no items are held and pagingLast is null, no branch matches and the result is null.
     */
    fun toDataPortion(searchResult: GlobalHistoryTransactionsResponse): SearchResultDataPortion? {
        return when {
            dataHolder.items.isEmpty() && searchResult.pagingLast != null -> SearchResultDataPortion.FIRST
            dataHolder.items.isNotEmpty() && searchResult.pagingLast != null -> SearchResultDataPortion.NEXT
            dataHolder.items.isNotEmpty() && searchResult.pagingLast == null -> SearchResultDataPortion.LAST
            else -> null
        }
    }
}
