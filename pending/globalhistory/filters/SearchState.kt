/*
 * Keeps the accumulated search results, known categories and paging state for the global history
 * search. applyResponse appends each page; a non-null pagingLast is kept in HasMore, and null
 * gives NoMore. clearItems resets results and paging but keeps categories, while clearAll also
 * drops the categories.
 */
package globalhistory.filters

import injection.config.AppScope
import app.globalhistory.SearchItem
import app.globalhistory.SearchResponse
import globalhistory.search.SearchRequestState

@AppScope
internal class SearchState {

    private val itemList = mutableListOf<SearchItem>()
    private val categoryMap = mutableMapOf<String, String>()

    var requestState: SearchRequestState = SearchRequestState.Idle
        private set

    var isExpanded = false

    /**
     * Returns the live list, not a copy, unlike categories.
     */
    val items
        get() = itemList

    val categories
        get() = categoryMap.toMap()

    fun clearAll() {
        itemList.clear()
        categoryMap.clear()
        requestState = SearchRequestState.Idle
    }

    fun clearItems() {
        itemList.clear()
        requestState = SearchRequestState.Idle
    }

    fun addCategories(value: Map<String, String>) {
        categoryMap.putAll(value)
    }

    fun applyResponse(model: SearchResponse) {
        itemList.addAll(model.transactions)

        val nextPage = model.pagingLast
        requestState = if (nextPage != null) {
            SearchRequestState.HasMore(nextPage)
        } else {
            SearchRequestState.NoMore
        }
    }
}
