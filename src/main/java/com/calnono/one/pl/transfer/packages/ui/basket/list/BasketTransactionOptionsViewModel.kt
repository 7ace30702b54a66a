/*
 * Decides which actions the bottom menu for one basket transaction offers. updateOptions takes the
 * transaction, its optional package and an editing-disabled flag. It computes showRemove and
 * showMove and replaces the whole state at once, and observers read it through the read-only state
 * flow. Before the first update, both flags are false.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list

import androidx.lifecycle.ViewModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.ui.common.BottomMenuState
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import packages.model.TransactionItemModel

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class BasketTransactionOptionsViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(BottomMenuState(false, false))

    val state: StateFlow<BottomMenuState> = mutableState.asStateFlow()

    fun updateOptions(
        transferItem: TransactionItemModel,
        packageItem: SelraRioItemModel?,
        isEditingDisable: Boolean
    ) {
        // Example: with editing allowed, a SIGNED transaction whose package state is DONE gives
        // showRemove true and showMove false. With isEditingDisable true, both are false.
        mutableState.value = BottomMenuState(false, false).copy(
            showRemove = isTransactionEditable(transferItem, isEditingDisable),
            showMove = isPackageEditable(packageItem?.state, isEditingDisable)
        )
    }

    private fun isPackageEditable(batchState: TransferStateModel?, isEditingDisable: Boolean): Boolean {
        // A null package or null state counts as not DONE, so Move is offered whenever editing is
        // allowed.
        return !isEditingDisable && batchState != TransferStateModel.DONE
    }

    private fun isTransactionEditable(
        transactionItemModel: TransactionItemModel,
        isEditingDisable: Boolean
    ): Boolean {
        if (isEditingDisable) return false
        return transactionItemModel.state == TransactionStateModel.WAIT_ROOM ||
            transactionItemModel.state == TransactionStateModel.SIGNED ||
            transactionItemModel.state == TransactionStateModel.CANCELLED
    }
}
