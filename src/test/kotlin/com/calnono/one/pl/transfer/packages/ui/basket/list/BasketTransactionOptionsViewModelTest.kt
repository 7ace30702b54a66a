/*
 * Tests which bottom menu actions the basket view model offers for a transaction. The result
 * depends on the transaction's state, an optional owning package and an editing flag. Each case
 * feeds one transaction to updateOptions and reads the resulting menu state.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list

import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import com.calnono.one.pl.transfer.packages.ui.common.BottomMenuState
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model.TransactionItemModel

/** A basket transaction's menu: remove while the transaction is editable, move while its package is not done. */
class BasketTransactionOptionsViewModelTest {

    /**
     * Only the transfer state varies; the package is always a FOR_SIGN payroll package.
     */
    private fun pack(state: TransferStateModel) = SelraRioItemModel(
        "P1", "2024-05-01", 1, PackagesStatusModel.FOR_SIGN, SelraRioTypeModel.PAYROLL, BigDecimal.TEN, BigDecimal.ONE, "PLN", "PLN", 5, 0,
        TransferOperationModel.values()[0], null, state, 1, 0L, 77L, "", ""
    )

    /**
     * A null packageState passes no package at all, and editingDisabled defaults to false.
     */
    private fun menu(state: TransactionStateModel, packageState: TransferStateModel?, editingDisabled: Boolean = false) =
        BasketTransactionOptionsViewModel().apply {
            updateOptions(TransactionItemModel(
                "tax", "", state, BigDecimal.ONE, "PLN", BigDecimal.ONE, "", "20240101", 1, 0, "", 1, "", null,
                TransactionTypeModel.ZUS_TRANSACTION, "", "", BigDecimal.ONE, "PLN", BigDecimal.ONE, "", "", "", "PL61", 0, emptyList(),
                null, null, null, null, "", null, "", "", null
            ), packageState?.let(::pack), editingDisabled)
        }.state.value

    @Test
    fun removeFollowsTheTransactionAndMoveFollowsItsPackage() {
        // CANCELLED allows remove and SENT does not. With no package, move is shown in both cases.
        assertEquals(BottomMenuState(showRemove = true, showMove = true), menu(TransactionStateModel.CANCELLED, null))
        assertEquals(BottomMenuState(showRemove = false, showMove = true), menu(TransactionStateModel.SENT, null))
        // A DONE package hides move even though the SIGNED transaction can still be removed.
        assertEquals(BottomMenuState(showRemove = true, showMove = false), menu(TransactionStateModel.SIGNED, TransferStateModel.DONE))
        // editingDisabled hides both actions for a waiting transaction with no package.
        assertEquals(BottomMenuState(showRemove = false, showMove = false), menu(TransactionStateModel.WAIT_ROOM, null, editingDisabled = true))
    }
}
