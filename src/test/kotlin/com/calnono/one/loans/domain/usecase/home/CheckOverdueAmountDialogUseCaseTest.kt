package com.calnono.one.loans.domain.usecase.home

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
import java.lang.reflect.Proxy
import java.math.BigDecimal

class CheckOverdueAmountDialogUseCaseTest {

    private inline fun <reified T> proxy(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun showDialog(overdue: String, shownTimes: Int?) = runBlocking {
        val prefs = GlobalPositionPreferences(null, null, null, shownTimes?.let { mapOf("loan-1" to it) } ?: emptyMap(), emptyMap(), null, false)
        val loan = LoanModel("loan-1", "Mortgage", "Home", AmountModel(), overdueAmount = AmountModel(BigDecimal(overdue)))
        CheckOverdueAmountDialogUseCase(
            proxy<GlobalPositionAlertManager> { if (it == "getGlobalPositionPreferences") prefs else error(it) },
            proxy<ContractJ> { if (it == "getId") "loan-1" else error(it) },
            proxy<LoansRepository> { if (it == "getFilter") loan else error(it) },
            proxy<TransactionFilter> { if (it == "getViewLimit") TransactionFilter.ViewLimit.ShowSpecificTimes(3) else error(it) },
            object : DispatcherProvider {}
        ).prepare(Unit).single()
    }

    @Test
    fun anOverdueLoanShowsTheDialogUntilItsViewLimit() {
        assertEquals(true, showDialog("120.50", null))
        assertEquals(true, showDialog("120.50", 2))
        assertEquals(false, showDialog("120.50", 3))
    }

    @Test
    fun aLoanWithNothingOverdueShowsNoDialog() {
        assertEquals(false, showDialog("0", null))
    }
}
