/*
 * Keeps the category picker's state. It builds a full list sorted by label from an id-to-label
 * map, stores a trimmed search query, and exposes the filtered list as a StateFlow. loadCategories
 * must run before updateSearch: refreshing reads the lateinit list and throws if the list was
 * never set. Each refresh filters the whole list again and attaches the match data to every item,
 * together with the query length.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.category

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryCategory
import com.calnono.one.pl.globalhistory.ui.filters.SelectedCategoryState
import com.squareup.anvil.annotations.ContributesMultibinding
import globalhistory.CategoryIconMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import search2.filterWithMatches

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class FilterCategoryViewModel(
    private val categoriesIconsProvider: CategoryIconMapper
) : ViewModel() {

    private val uiState = MutableStateFlow(FilterCategoryViewState.getEmpty())
    val state: StateFlow<FilterCategoryViewState>
        get() = uiState.asStateFlow()

    private lateinit var categories: List<FilterCategoryView>
    /**
     * The query survives reloads, so a new category map is filtered right away by the last search.
     */
    private var searchQuery = ""

    /**
     * Copies carry the matches, which leaves searchOccurrences empty in the base list.
     */
    private fun refreshFilteredCategories() {
        val filteredCategories = categories.filterWithMatches(searchQuery).map { (category, matches) ->
            category.copy(searchOccurrences = matches.toMutableList())
        }.toList()
        uiState.update {
            it.copy(
                list = filteredCategories,
                searchTextLength = searchQuery.length
            )
        }
    }

    fun loadCategories(selected: SelectedCategoryState?, categories: Map<String, String>){
        // Keys that are not integers, e.g. "abc", get the UNKNOWN category icon. Icons are always
        // built as not rejected.
        val result = categories.map { (key, value) ->
            FilterCategoryView(
                key = key,
                label = value,
                icon = categoriesIconsProvider.getCategoryIcon(
                    GlobalHistoryCategory.fromId(key.toIntOrNull()
                        ?: GlobalHistoryCategory.UNKNOWN.categoryId),
                    showAsRejected = false
                ),
                searchOccurrences = mutableListOf()
            )
        }
        // Sorting uses plain String order, which is case-sensitive, so "Zoo" comes before "apple".
        this.categories = result.sortedBy { it.label }.toList()
        // selectedKey becomes null when no category is selected.
        uiState.update { currentState ->
            currentState.copy(selectedKey = selected?.key)
        }
        refreshFilteredCategories()
    }

    fun updateSearch(search: String) {
        // A query of "  food " is stored as "food", giving searchTextLength 4. A query of only
        // spaces becomes empty.
        searchQuery = search.trim()
        refreshFilteredCategories()
    }
}
