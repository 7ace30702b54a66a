/*
 * Tests the basket filters' account number check, which reports its result as an emitted event
 * rather than a return value.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list.filters

import android.os.Looper
import app.resources5.LocalizedStrings
import app.transaction.mapping.TransactionFilterLabels
import com.calnono.flame.testing.fake
import com.calnono.one.pl.transfer.packages.ui.basket.list.filters.BasketTransactionsListFiltersViewModel.ViewModelEvent.IbanValidationResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BasketTransactionsListFiltersViewModelTest {

    @Test
    fun `an empty account field is reported as empty and a short one as too short`() {
        val viewModel = BasketTransactionsListFiltersViewModel(TransactionFilterLabels(
            fake<LocalizedStrings>()))
        val events = mutableListOf<Any>()
        // Collection runs in MainScope, which Robolectric's main looper drives. Idling the looper
        // after each call delivers that call's event before the next call.
        val job = viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.checkIbanValidationState("")
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.checkIbanValidationState("61 1090")
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        // The empty string gives EMPTY and the six-digit grouped number gives TOO_SHORT, with one
        // event per call in call order.
        assertEquals(listOf(IbanValidationResult(IbanValidationState.EMPTY), IbanValidationResult(IbanValidationState.TOO_SHORT)), events)
    }
}
