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
import search.filterWithMatches

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class FilterCategoryViewModel(
    private val categoriesIconsProvider: CategoryIconMapper
) : ViewModel() {

    private val uiState = MutableStateFlow(FilterCategoryViewState.empty)
    val state: StateFlow<FilterCategoryViewState>
        get() = uiState.asStateFlow()

    /**
     * Set only by loadCategories. Calling updateSearch before the first load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categories: List<FilterCategoryView>
    private var searchQuery = ""

    private fun refreshFilteredCategories() {
        val filteredCategories = filterWithMatches(categories, searchQuery).map { (category, matches) ->
            category.copy(searchOccurrences = matches)
        }.toList()
        uiState.update {
            it.copy(
                items = filteredCategories,
                searchTextLength = searchQuery.length
            )
        }
    }

    fun loadCategories(selected: SelectedCategoryState?, categories: Map<String, String>){
        // Keys that are not integers, e.g. "abc", get the UNKNOWN category icon. Icons are always
        // built unselected.
        val result = categories.map { (key, value) ->
            FilterCategoryView(
                key = key,
                label = value,
                icon = categoriesIconsProvider.getCategoryIcon(
                    GlobalHistoryCategory.fromCategoryId(key.toIntOrNull()
                        ?: GlobalHistoryCategory.UNKNOWN.categoryId),
                    selected = false
                ),
                searchOccurrences = emptyList()
            )
        }
        // Plain string order, so uppercase labels sort before lowercase ones.
        this.categories = result.sortedBy { it.label }.toList()
        uiState.update { currentState ->
            currentState.copy(selectedKey = selected?.key)
        }
        // The current query is applied again, so a reload keeps what the user typed.
        refreshFilteredCategories()
    }

    fun updateSearch(search: String) {
        // Trimmed so "  food " and "food" filter alike. searchTextLength then reports 4.
        searchQuery = search.trim()
        refreshFilteredCategories()
    }
}
