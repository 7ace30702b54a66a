/*
 * Checks that loading categories sorts them by label, assigns icons from their keys and keeps the
 * selected key, and that a search then filters the list and reports where the matches are.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.category

import com.calnono.one.pl.globalhistory.ui.GlobalHistoryDrawableIds
import com.calnono.one.pl.globalhistory.ui.filters.SelectedCategoryState
import globalhistory.CategoryIconMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterCategoryViewModelTest {

    @Test
    fun categoriesAreSortedWithTheirIconsAndFilteredBySearch() {
        val viewModel = FilterCategoryViewModel(CategoryIconMapper())

        viewModel.loadCategories(
            SelectedCategoryState(key = "516", title = "Home", icon = null),
            mapOf("516" to "Home", "abc" to "Bills", "532" to "Car")
        )

        val loaded = viewModel.state.value
        assertEquals(listOf("Bills", "Car", "Home"), loaded.list.map { it.label })
        // Bills has the key abc and is expected to get the unknown icon; Home, at index 2, gets
        // the home icon.
        assertEquals(GlobalHistoryDrawableIds.globalHistoryUnknown, loaded.list[0].icon)
        assertEquals(GlobalHistoryDrawableIds.globalHistoryHome, loaded.list[2].icon)
        assertEquals("516", loaded.selectedKey)

        // The query " o " is trimmed to o, giving a length of 1; only Home contains it, at index
        // 1.
        viewModel.updateSearch(" o ")

        assertEquals(listOf("Home"), viewModel.state.value.list.map { it.label })
        assertEquals(listOf(1), viewModel.state.value.list.single().searchOccurrences)
        assertEquals(1, viewModel.state.value.searchTextLength)
    }
}
