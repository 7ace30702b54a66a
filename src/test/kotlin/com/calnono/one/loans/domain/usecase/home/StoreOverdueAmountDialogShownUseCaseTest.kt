/*
 * Tests that storing the overdue dialog as shown writes the loan's incremented count through the
 * alert manager. storedCount serves preferences with the given counts and captures the loan id and
 * count passed to setLoanPosition. The contract supplies loan-1 as the id, and the transaction
 * filter supplies the view limit.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import filter2.TransactionFilter
import globalposition.alerts.GlobalPositionAlertManager
import globalposition.alerts.GlobalPositionPreferences
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import model.contract.ContractJ
import org.junit.Assert.assertEquals
import org.junit.Test

class StoreOverdueAmountDialogShownUseCaseTest {

    /**
     * The result stays null unless setLoanPosition is called; collect runs the flow to completion
     * first.
     */
    private fun storedCount(shownTimes: Map<String, Int>, limit: TransactionFilter.ViewLimit): Any? = runBlocking {
        var stored: Any? = null
        val prefs = GlobalPositionPreferences(null, null, null, shownTimes, emptyMap(), null, false)
        StoreOverdueAmountDialogShownUseCase(
            fake<GlobalPositionAlertManager> { n, a ->
                when (n) {
                    "getGlobalPositionPreferences" -> prefs
                    "setLoanPosition" -> { stored = a[0] to a[1]; Unit }
                    else -> error(n)
                }
            },
            fake<ContractJ> { n, _ -> if (n == "getId") "loan-1" else error(n) },
            fake<TransactionFilter> { n, _ -> if (n == "getViewLimit") limit else error(n) },
            object : DispatcherProvider {}
        ).prepare(Unit).collect()
        stored
    }

    @Test
    fun eachShowingOfTheOverdueDialogIsCountedForTheLoan() {
        // With no stored count the loan gets 1; a stored 2 becomes 3, so each showing adds one to
        // the previous count.
        assertEquals("loan-1" to 1, storedCount(emptyMap(), TransactionFilter.ViewLimit.ShowSpecificTimes(3)))
        assertEquals("loan-1" to 3, storedCount(mapOf("loan-1" to 2), TransactionFilter.ViewLimit.ShowSpecificTimes(3)))
    }
}
