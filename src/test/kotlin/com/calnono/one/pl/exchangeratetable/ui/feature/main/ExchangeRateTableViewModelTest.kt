/*
 * Runs ExchangeRateTableViewModel against an in-memory TableSource. It calls getTables, then
 * drains the Robolectric main looper so the posted work finishes before the state is read. The
 * source lists two tables, newest first. It answers getTable with the given result or, by default,
 * an empty ExRateModel for the requested table number.
 */
package com.calnono.one.pl.exchangeratetable.ui.feature.main

import android.os.Looper
import app.core.result.Result2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.exchangeratetable.domain.usecase.GetBelriVexListUseCase
import com.calnono.one.pl.exchangeratetable.domain.usecase.GetBelriVexUseCase
import exchange.rates.ExRateModel
import exchange.rates.ExRateState
import exchange.rates.ExTableModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tables.TableSource

@RunWith(RobolectricTestRunner::class)
class ExchangeRateTableViewModelTest {

    private val today = ExTableModel("12/A", "08:00", "2024-01-02", null)
    private val yesterday = ExTableModel("11/A", "08:00", "2024-01-01", null)

    /**
     * null selects the default success built from tableNo, and any other value is returned for
     * every table asked for.
     */
    private fun load(table: Result2<ExRateModel, ExRateState>?): ExchangeRateTableViewModel.State {
        val source = object : TableSource {
            override fun getTables() = Result2.Success(listOf(today, yesterday))
            // Echoing tableNo into the empty model lets the test see which table the view model
            // asked for.
            override fun getTable(tableNo: String) = (table ?: Result2.Success(ExRateModel(emptyList(), emptyList(), ExTableModel(tableNo, "", "", null))))
        }
        val dispatchers = UnconfinedIoDispatchers
        val viewModel = ExchangeRateTableViewModel(
            NoErrorExpected,
            GetBelriVexUseCase(source, dispatchers),
            GetBelriVexListUseCase(source, dispatchers),
        )
        viewModel.getTables()
        // Idling the main looper runs the view model's queued main-thread work, without which the
        // state may not yet reflect the load.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun `the newest table is opened and marked when the tables load`() {
        val state = load(null)
        // Only the first table in the list, 12/A, is marked as selected.
        assertEquals(listOf(true, false), state.tables?.map { it.isSelected })
        assertEquals("12/A", state.data?.exTable?.tableNo)
        assertEquals(false, state.isLoading)
    }

    @Test
    fun `a table that fails to load shows the error`() {
        // A Failure from getTable sets the error flag even though the table list itself loaded.
        assertTrue(load(Result2.Failure(ExRateState.Empty)).error)
    }
}
