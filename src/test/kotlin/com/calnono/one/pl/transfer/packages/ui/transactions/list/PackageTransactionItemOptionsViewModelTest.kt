/*
 * Tests the menu a transaction in a package list offers, based on its state and the editing flag,
 * with no package passed.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list

import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import com.calnono.one.pl.transfer.packages.ui.common.BottomMenuState
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model.TransactionItemModel

class PackageTransactionItemOptionsViewModelTest {

    /**
     * updateItemState always receives null as the package, so only state and editingDisabled vary.
     */
    private fun menu(state: TransactionStateModel, editingDisabled: Boolean) = PackageTransactionItemOptionsViewModel().apply {
        updateItemState(TransactionItemModel(
            "tax", "", state, BigDecimal.ONE, "PLN", BigDecimal.ONE, "", "20240101", 1, 0, "", 1, "", null,
            TransactionTypeModel.ZUS_TRANSACTION, "", "", BigDecimal.ONE, "PLN", BigDecimal.ONE, "", "", "", "PL61", 0, emptyList(),
            null, null, null, null, "", null, "", "", null
        ), null, editingDisabled)
    }.state.value

    @Test
    fun `a waiting transaction can be removed or moved, a sent one only moved with its open package`() {
        // A waiting transaction gets both actions and a sent one only move.
        assertEquals(BottomMenuState(showRemove = true, showMove = true), menu(TransactionStateModel.WAIT_ROOM, false))
        assertEquals(BottomMenuState(showRemove = false, showMove = true), menu(TransactionStateModel.SENT, false))
        // editingDisabled removes both actions for the same waiting transaction.
        assertEquals(BottomMenuState(showRemove = false, showMove = false), menu(TransactionStateModel.WAIT_ROOM, true))
    }
}
