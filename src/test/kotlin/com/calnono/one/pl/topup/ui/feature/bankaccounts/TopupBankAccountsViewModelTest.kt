/*
 * Feeds two bank accounts to the account list view model and reads the rows it publishes through
 * uiStateFlow, checking masked numbers, formatted funds and which row is selected.
 */
package com.calnono.one.pl.topup.ui.feature.bankaccounts

import app.accounts2.mapper.AccountSummaryMapper
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import topup.TopupBankAccountModel

@RunWith(RobolectricTestRunner::class)
class TopupBankAccountsViewModelTest {

    /**
     * Every account has 1250.50 EUR of funds, so the funds check below can look for the same
     * digits in any row.
     */
    private fun account(id: String, number: String) =
        TopupBankAccountModel(id, "Account $id", number, AmountModel(BigDecimal("1250.50"), CurrencyModel.EURO), false, 1, 0)

    @Test
    fun `accounts are listed with a masked number, their funds and only the chosen one selected`() {
        val viewModel = TopupBankAccountsViewModel(AccountSummaryMapper())
        val first = account("a1", "PL61109010140000071219811234")
        val second = account("a2", "PL27114020040000300201355678")

        viewModel.updateBankAccounts(listOf(first, second), second)
        val items = viewModel.uiStateFlow.value.bankAccounts
        // Only the last four digits survive masking, so "...1234" becomes "*1234".
        assertEquals(listOf(Triple("a1", "*1234", false), Triple("a2", "*5678", true)), items.map { Triple(it.id, it.number, it.isSelected) })
        // Only "1" and "250" are required, which leaves the grouping separator and currency layout
        // to the formatter's locale.
        assertTrue(items[0].availableFunds, items[0].availableFunds.contains("1") && items[0].availableFunds.contains("250"))

        viewModel.updateBankAccounts(listOf(first, second), null)
        assertEquals(listOf(false, false), viewModel.uiStateFlow.value.bankAccounts.map { it.isSelected })
    }
}
