/*
 * Checks that the account selection view model lists the given accounts with masked numbers and
 * marks the selected one. It also checks that an empty list clears the listed accounts and emits
 * Empty.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.accountSelection

import android.os.Looper
import app.accounts.mapping2.AccountItemMapper
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import ixtefen.AccountSelectionState
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import transfer.IxteFenBankAccountModel

@RunWith(RobolectricTestRunner::class)
class IxteFenAccountSelectionViewModelTest {
    /**
     * The number ends in 287 followed by the id, so account 1 masks to *2871: an asterisk plus the
     * last four digits.
     */
    private fun account(id: String) = IxteFenBankAccountModel(id, "Account $id", "1110901014000007121981287$id",
        AmountModel(BigDecimal("10"), CurrencyModel.ZLOTY), false, null, null)

    @Test
    fun `accounts are listed masked with the selected one marked, and an empty list reports Empty`() {
        val viewModel = IxteFenAccountSelectionViewModel(AccountItemMapper())
        val events = mutableListOf<AccountSelectionState>()
        // Collected on the main dispatcher, which Robolectric runs through the main looper.
        viewModel.events.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Main.immediate))
        viewModel.onStart(listOf(account("1"), account("2")), account("2"))
        assertEquals(listOf(Triple("1", "*2871", false), Triple("2", "*2872", true)),
            viewModel.state.value.bankAccounts.map { Triple(it.id, it.number, it.isSelected) })
        viewModel.onStart(emptyList(), account("2"))
        // Runs pending main-looper work so the Empty event reaches the list. Only Empty is
        // expected, so listing accounts shows up in state alone.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<AccountSelectionState>(AccountSelectionState.Empty), events)
        assertEquals(emptyList<Any>(), viewModel.state.value.bankAccounts)
    }
}
