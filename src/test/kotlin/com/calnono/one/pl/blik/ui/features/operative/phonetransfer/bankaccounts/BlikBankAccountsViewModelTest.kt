/*
 * Checks that BlikBankAccountsViewModel lists accounts with masked numbers and the chosen one
 * marked, and that a click sends the account whose id matches the clicked one.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.bankaccounts

import accountselection.AccountSelectionMapper
import android.os.Looper
import blik2.BlikBankAccountModel
import blikaccounts.BlikBankAccountsEvent
import com.calnono.one.domain.model.common.AmountModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikBankAccountsViewModelTest {

    /**
     * Main has true as its fifth value, yet the expected list marks savings, the account passed as
     * selected, so the mark follows that argument.
     */
    private val main = BlikBankAccountModel("1", "Main", "PL61109010140000071219812874", AmountModel(), true, null, null)
    private val savings = BlikBankAccountModel("2", "Savings", "PL27114020040000300201355387", AmountModel(), false, null, null)

    @Test
    fun `accounts are listed with masked numbers and the chosen one is sent on click`() {
        val viewModel = BlikBankAccountsViewModel(AccountSelectionMapper())
        viewModel.selectBankAccount(listOf(main, savings), savings)
        // Each number is masked to an asterisk plus its last four digits:
        // PL61109010140000071219812874 gives *2874.
        assertEquals(
            listOf(Triple("Main", "*2874", false), Triple("Savings", "*5387", true)),
            viewModel.state.value.bankAccounts.map { Triple(it.name, it.number, it.isSelected) }
        )

        val events = mutableListOf<BlikBankAccountsEvent>()
        // Dispatchers.Unconfined runs the collector right away, so it is subscribed before the
        // click.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
        viewModel.onBankAccountClick("2", listOf(main, savings))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(BlikBankAccountsEvent.BankAccountSelected(savings)), events)
    }
}
