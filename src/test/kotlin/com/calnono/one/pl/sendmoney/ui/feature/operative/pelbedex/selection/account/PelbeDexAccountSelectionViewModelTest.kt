/*
 * One test builds the account selection view model with a real AccountItemMapper and collects its
 * eventFlow on Main.immediate. It then calls updateAccounts twice, first with two accounts and a
 * selected one, then with an empty list. The Robolectric main looper is idled after each call so
 * that posted work runs before the state and events are checked.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.account

import accounts.mapper.AccountItemMapper
import android.os.Looper
import app.sme.model.PelbeDexBankAccountModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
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
import pH.PelbeDexAccountSelectionUiEvent

@RunWith(RobolectricTestRunner::class)
class PelbeDexAccountSelectionViewModelTest {
    /**
     * Appends the id to the account number so that every account differs, each with 10 zloty.
     */
    private fun account(id: String) = PelbeDexBankAccountModel(id, "Account $id", "11109010140000071219812874$id",
        AmountModel(BigDecimal("10"), CurrencyModel.ZLOTY), false, 70, null, null, null)

    @Test
    fun `the accounts are listed with the selected one marked, and an empty list is reported`() {
        val viewModel = PelbeDexAccountSelectionViewModel(AccountItemMapper())
        val events = mutableListOf<PelbeDexAccountSelectionUiEvent>()
        // The immediate Main dispatcher starts collecting before updateAccounts is called.
        viewModel.eventFlow.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Main.immediate))
        viewModel.updateAccounts(listOf(account("1"), account("2")), account("2"))
        shadowOf(Looper.getMainLooper()).idle()
        // Only the account passed as selected, "2", is marked; the order of the list is kept.
        assertEquals(listOf("1" to false, "2" to true), viewModel.state.value.bankAccounts.map { it.id to it.isSelected })
        assertEquals(emptyList<Any>(), events)
        viewModel.updateAccounts(emptyList(), account("2"))
        shadowOf(Looper.getMainLooper()).idle()
        // Only the empty list emits the loaded event, once; the non-empty update emitted none.
        assertEquals(listOf(PelbeDexAccountSelectionUiEvent.PelbeDexAccountSelectionLoaded.INSTANCE), events)
        assertEquals(emptyList<Any>(), viewModel.state.value.bankAccounts)
    }
}
