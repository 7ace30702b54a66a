/*
 * Tests the products bottom-sheet view model with the main dispatcher replaced by an unconfined
 * test dispatcher, so work launched on it runs at once. One test checks that a click in
 * single-selection mode leaves only the clicked product selected and emits SelectFilters. The
 * other checks search in multiple-selection mode.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.products

import app.globalhistory.GlobalHistoryFilterProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class FilterProductsBottomSheetViewModelTest {

    /**
     * Savings is passed as not selected; Main account uses the constructor's default.
     */
    private val products = listOf(
        GlobalHistoryFilterProduct(id = "u1", name = "Main account", accountNumber = "111"),
        GlobalHistoryFilterProduct(id = "u2", name = "Savings", accountNumber = "222", selected = false),
    )

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun singleSelectionClickSelectsOnlyThatProductAndClosesTheSheet() = runTest(UnconfinedTestDispatcher()) {
        val viewModel = FilterProductsBottomSheetViewModel()
        val events = mutableListOf<FilterProductsBottomSheetViewModel.Event>()
        // backgroundScope is cancelled when runTest ends, so this endless collection does not keep
        // the test from finishing.
        backgroundScope.launch { viewModel.events.collect { events += it } }
        viewModel.setItems(products, multipleSelection = false)

        viewModel.onProductClicked("u2")

        assertEquals(listOf(false, true), viewModel.getItems().map { it.isSelected })
        // The items' ids are the account numbers, not the product ids.
        assertEquals(listOf("111", "222"), viewModel.getItems().map { it.id })
        assertEquals(listOf(FilterProductsBottomSheetViewModel.Event.SelectFilters), events)
        assertEquals(true, viewModel.state.value.checkAllVisible)
    }

    @Test
    fun searchShowsMatchingProductsWithTheirPositions() {
        val viewModel = FilterProductsBottomSheetViewModel()
        viewModel.setItems(products, multipleSelection = true)

        // The query is trimmed and matched without regard to case: ACC has a length of 3 and
        // matches only Main account, at index 5.
        viewModel.onSearchChanged("  ACC ")

        val state = viewModel.state.value
        assertEquals(listOf("Main account"), state.list.map { it.content.name })
        assertEquals(listOf(5), state.list.single().searchOccurrences)
        assertEquals(3, state.searchTextLength)
    }
}
