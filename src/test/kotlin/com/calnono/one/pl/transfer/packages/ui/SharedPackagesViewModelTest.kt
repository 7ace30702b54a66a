/*
 * Tests the check that compares the number of selected transactions with the number moved into a
 * new package.
 */
package com.calnono.one.pl.transfer.packages.ui

import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model.TransactionItemModel

class SharedPackagesViewModelTest {

    private fun item(id: Long) = TransactionItemModel(
        "tax", "", TransactionStateModel.WAIT_ROOM, BigDecimal.ONE, "PLN", BigDecimal.ONE, "", "20240101", id, 0, "", 1, "", null,
        TransactionTypeModel.ZUS_TRANSACTION, "", "", BigDecimal.ONE, "PLN", BigDecimal.ONE, "", "", "", "PL61", 0, emptyList(),
        null, null, null, null, "", null, "", "", null
    )

    private fun allMoved(selected: Int, moved: Int) = SharedPackagesViewModel().apply {
        // Ids run from 1 to the count. A count of 0 gives an empty list because 1L..0 is an empty
        // range.
        selectedTransactions = (1L..selected).map(::item)
        transactionsToMove = (1L..moved).map(::item)
    }.hasEqualTransactionCounts()

    @Test
    fun `a new package ends the operative only when every selected transaction was moved into it`() {
        // 2 selected and 2 moved gives true, and 3 selected with 2 moved gives false. Two empty
        // lists also give false, so equal counts are not enough when nothing is selected.
        assertEquals(listOf(true, false, false), listOf(allMoved(2, 2), allMoved(3, 2), allMoved(0, 0)))
    }
}
