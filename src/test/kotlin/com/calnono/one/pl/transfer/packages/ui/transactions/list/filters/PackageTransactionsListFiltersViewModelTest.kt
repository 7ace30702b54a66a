/*
 * Tests the transaction list filters' account number check and whether a checked number is kept in
 * the selected filter. Validation results arrive as events, collected separately for each call.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

import android.os.Looper
import app.resources5.LocalizedStrings
import app.transaction.mapping.TransactionFilterLabels
import com.calnono.flame.testing.fake
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFiltersViewModel.ViewEvent.IbanValidationResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PackageTransactionsListFiltersViewModelTest {

    /**
     * JUnit creates a new instance per test, so a number stored in one test cannot show up in
     * another.
     */
    private val viewModel = PackageTransactionsListFiltersViewModel(TransactionFilterLabels(
        fake<LocalizedStrings>()))

    /**
     * single throws unless exactly one event is emitted for the call.
     */
    private fun validate(iban: String): Any {
        val events = mutableListOf<Any>()
        val job = viewModel.events.onEach { events += it }.launchIn(MainScope())
        viewModel.validateIban(iban)
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        return events.single()
    }

    @Test
    fun aGroupedTwentySixDigitAccountIsKeptAsTheTransferFilter() {
        // 61 followed by six groups of four makes 26 digits. The spaces are accepted and the
        // number is stored exactly as typed.
        assertEquals(IbanValidationResult(IbanValidationState.CORRECT), validate("61 1090 1014 0000 0712 1981 2874"))
        assertEquals("61 1090 1014 0000 0712 1981 2874", viewModel.getSelectedFilter().transferNumber)
    }

    @Test
    fun aShortOrLongNumberIsRejectedAndNotKept() {
        assertEquals(IbanValidationResult(IbanValidationState.TOO_SHORT), validate("61 1090"))
        // The same 26 digits with a PL prefix give TOO_LONG.
        assertEquals(IbanValidationResult(IbanValidationState.TOO_LONG), validate("PL61 1090 1014 0000 0712 1981 2874"))
        // Neither rejected number is stored in the selected filter.
        assertEquals(null, viewModel.getSelectedFilter().transferNumber)
    }
}
