/*
 * Tests the decision to show the overdue-amount dialog for one loan, from its overdue amount and
 * how often the dialog was already shown against a view limit of three. showDialog puts the shown
 * count under the contract's id, loan-1, in the stored preferences, or leaves the map empty when
 * no count is given. Every fake throws for any call but the one it answers.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import filter2.TransactionFilter
import globalposition.alerts.GlobalPositionAlertManager
import globalposition.alerts.GlobalPositionPreferences
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.model.LoanModel
import loans2.LoansRepository
import model.contract.ContractJ
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class CheckOverdueAmountDialogUseCaseTest {

    private fun showDialog(overdue: String, shownTimes: Int?) = runBlocking {
        // The map key loan-1 matches the contract's getId, so the count is looked up for this
        // loan; null means no entry at all.
        val prefs = GlobalPositionPreferences(null, null, null, shownTimes?.let { mapOf("loan-1" to it) } ?: emptyMap(), emptyMap(), null, false)
        // The overdue amount is parsed from the string given, so "0" gives a zero amount.
        val loan = LoanModel("loan-1", "Mortgage", "Home", AmountModel(), overdueAmount = AmountModel(BigDecimal(overdue)))
        CheckOverdueAmountDialogUseCase(
            fake<GlobalPositionAlertManager> { n, _ -> if (n == "getGlobalPositionPreferences") prefs else error(n) },
            fake<ContractJ> { n, _ -> if (n == "getId") "loan-1" else error(n) },
            fake<LoansRepository> { n, _ -> if (n == "getFilter") loan else error(n) },
            fake<TransactionFilter> { n, _ -> if (n == "getViewLimit") TransactionFilter.ViewLimit.ShowSpecificTimes(3) else error(n) },
            object : DispatcherProvider {}
        ).prepare(Unit).single()
    }

    @Test
    fun anOverdueLoanShowsTheDialogUntilItsViewLimit() {
        // A loan with no count and one shown twice both stay under the limit of 3.
        assertEquals(true, showDialog("120.50", null))
        assertEquals(true, showDialog("120.50", 2))
        // A count of 3 equals the limit, so the dialog is no longer shown.
        assertEquals(false, showDialog("120.50", 3))
    }

    @Test
    fun aLoanWithNothingOverdueShowsNoDialog() {
        // With nothing overdue, no dialog is shown, even though it was never shown before.
        assertEquals(false, showDialog("0", null))
    }
}
