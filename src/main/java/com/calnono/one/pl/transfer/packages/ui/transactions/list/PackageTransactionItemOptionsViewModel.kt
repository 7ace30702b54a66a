/*
 * Decides whether a transaction and its package can be edited, for the options menu shown for a
 * list item. The caller passes the chosen transaction, its optional package and a flag that turns
 * editing off. The view model reduces these to two booleans and publishes them as a
 * BottomMenuState through a read-only StateFlow. That state is (false, false) until the first
 * update.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list

import injection.config.AppScope as b_2
import androidx.lifecycle.ViewModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.ui.common.BottomMenuState
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import packages.model.TransactionItemModel

@ContributesMultibinding(scope = b_2::class, boundType = ViewModel::class)
class PackageTransactionItemOptionsViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(BottomMenuState(false, false))
    val state: StateFlow<BottomMenuState> = mutableState.asStateFlow()
    /**
     * The package flag is true unless editing is disabled or the package is DONE. A missing
     * package gives a null state, which is not DONE, so it counts as editable.
     */
    private fun isBatchEditable(batchState: TransferStateModel?, isEditingDisable: Boolean): Boolean {
        return !isEditingDisable && batchState != TransferStateModel.DONE
    }

    /**
     * The disable flag wins. Otherwise only the WAIT_ROOM, SIGNED and CANCELLED transaction states
     * are editable.
     */
    private fun isTransactionEditable(transactionItemModel: TransactionItemModel, isEditingDisable: Boolean): Boolean {
        return if (isEditingDisable) {
            false
        } else {
            when (transactionItemModel.state) {
                TransactionStateModel.WAIT_ROOM,
                TransactionStateModel.SIGNED,
                TransactionStateModel.CANCELLED -> true

                else -> false
            }
        }
    }

    fun updateItemState(
        transferItem: TransactionItemModel,
        packageItem: SelraRioItemModel?,
        isEditingDisable: Boolean
    ) {
        // copy's positional arguments fill the first two fields in order: the transaction flag
        // first, then the package flag. Example: editing allowed, a SIGNED transaction and a DONE
        // package give (true, false).
        mutableState.value = BottomMenuState(false, false).copy(
            isTransactionEditable(
                transferItem,
                isEditingDisable
            ),
            isBatchEditable(packageItem?.state, isEditingDisable)
        )
    }
}
