/*
 * Holds the product filter sheet's item list and turns clicks, search text and bulk check actions
 * into FilterProductViewState updates. setItems must run first, because it fills items. Each
 * mutator then changes items and calls publishState, which rebuilds the search-filtered rows and
 * the bulk-action flags. In single-selection mode, a click also emits SelectFilters on events.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.globalhistory.GlobalHistoryFilterProduct
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import filter.items.FilterItem
import filter.items.toFilterItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.filterWithMatches

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class FilterProductsBottomSheetViewModel : ViewModel() {
    /**
     * Left unset until setItems runs, so any other public method called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var items: MutableList<FilterItem>
    private val _state = MutableStateFlow(FilterProductViewState.EMPTY)
    val state: StateFlow<FilterProductViewState> get() = _state.asStateFlow()

    /**
     * The flow has no replay, so a SelectFilters emitted while nothing is collecting is dropped.
     */
    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    interface Event {
        data object SelectFilters : Event
    }

    private var searchText: String = ""

    fun setItems(filterItems: List<GlobalHistoryFilterProduct?>, multipleSelection: Boolean) {
        // A null entry in filterItems throws NullPointerException here.
        items = filterItems.map { it!!.toFilterItem() }.toMutableList()
        _state.update {
            it.copy(
                multipleSelection = multipleSelection
            )
        }
        publishState()
    }

    fun onProductClicked(itemUniqueId: String) {
        if (state.value.multipleSelection) {
            // Toggles only the first item with that id, and an unknown id changes nothing.
            val index = items.indexOfFirst { it.uniqueId == itemUniqueId }
            if (index != -1) {
                val item = items[index]
                items[index] = item.copy(isSelected = !item.isSelected)
            }
        } else {
            // Selects the matching item and clears all others, so an unknown id leaves nothing
            // selected.
            items.replaceAll { it.checkItemById(itemUniqueId) }
        }

        if (!state.value.multipleSelection) {
            viewModelScope.launch {
                _events.emit(Event.SelectFilters)
            }
        }
        publishState()
    }

    fun onSearchChanged(search: String) {
        searchText = search.trim()
        publishState()
    }

    fun uncheckAllItems() {
        items.replaceAll { uncheckItem(it) }
        publishState()
    }

    fun checkAllItems() {
        items.replaceAll { checkItem(it) }
        publishState()
    }

    private fun publishState() {
        // Rows are filtered by searchText, but the flags below look at all items, hidden ones
        // included.
        val list = items.filterWithMatches(searchText).map { (item, occurrences) ->
            FilterProductView(item, occurrences)
        }.toMutableList()
        // With two items and one selected, both actions show. With all items selected, only
        // uncheck-all shows. With no items, neither shows.
        val temp = items.any { it.isSelected }
        val tempUncheck = items.any { !it.isSelected }
        _state.update {
            it.copy(
                list = list,
                searchTextLength = searchText.length,
                checkAllVisible = tempUncheck,
                uncheckAllVisible = temp
            )
        }
    }

    private fun FilterItem.checkItemById(itemUniqueId: String): FilterItem =
        copy(isSelected = uniqueId == itemUniqueId)

    private fun checkItem(item: FilterItem): FilterItem =
        item.copy(isSelected = true)

    private fun uncheckItem(filterItem: FilterItem): FilterItem {
        return filterItem.copy(isSelected = false)
    }

    /**
     * Returns the live backing list, not a copy, so later clicks show through it.
     */
    fun getItems(): List<FilterItem> {
        return items
    }
}
