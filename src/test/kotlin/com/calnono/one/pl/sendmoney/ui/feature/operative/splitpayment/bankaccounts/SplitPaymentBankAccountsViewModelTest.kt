/*
 * Feeds SplitPaymentBankAccountsViewModel two accounts with the second selected, then checks the
 * item list and the navigation actions sent by back and item clicks. Actions are collected on the
 * immediate main dispatcher, and the looper is idled before they are compared.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.bankaccounts

import android.os.Looper
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.splitpayment.SplitPaymentAction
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
import zus.accounts.AccountItemMapper

@RunWith(RobolectricTestRunner::class)
class SplitPaymentBankAccountsViewModelTest {
    /**
     * Accounts differ only in id, which is also the last digit of the account number.
     */
    private fun account(id: String) = SplitPaymentBankAccountModel(id, "Account $id", "1110901014000007121981287$id",
        AmountModel(BigDecimal("10"), CurrencyModel.ZLOTY), false, 70, null, 85, null, null, "PLN")

    @Test
    fun `the given accounts are listed with the selected one marked, and back closes only without a selection`() {
        val viewModel = SplitPaymentBankAccountsViewModel(AccountItemMapper())
        val actions = mutableListOf<SplitPaymentAction>()
        viewModel.navigationFlow.onEach { actions += it }.launchIn(CoroutineScope(Dispatchers.Main.immediate))
        viewModel.updateBankAccounts(listOf(account("1"), account("2")), account("2"))
        // Items keep the given order, and only the account equal to the selection is marked.
        assertEquals(listOf("1" to false, "2" to true), viewModel.uiState.value.bankAccounts.map { it.id to it.isSelected })
        viewModel.onBackClick(null)
        viewModel.onBackClick(account("2"))
        viewModel.onBankAccountClick("1")
        shadowOf(Looper.getMainLooper()).idle()
        // Back with no selection closes, back with a selection goes back, and an item click
        // selects that id and closes.
        assertEquals(listOf(SplitPaymentAction.CloseAction, SplitPaymentAction.BackAction, SplitPaymentAction.SelectAndClose("1")), actions)
    }
}
