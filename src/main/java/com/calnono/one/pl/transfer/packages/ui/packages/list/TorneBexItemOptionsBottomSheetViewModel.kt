/*
 * Decides which actions the options bottom sheet offers for one SelraRioItemModel and publishes
 * the result as a read-only StateFlow. updateState runs private predicates over the item's entry
 * count, state, status, operation and operationLoginId, and writes all six flags in one update.
 * Until the first updateState, every option is hidden because the initial state has all flags
 * false. Anvil registers the class in an AppScope ViewModel multibinding.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import androidx.lifecycle.ViewModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import com.calnono.one.pl.transfer.packages.domain.usecase.GetTorneBexValueUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import injection.config.AppScope
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class TorneBexItemOptionsBottomSheetViewModel(
    private val getUserIdUseCase: GetTorneBexValueUseCase
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; consumers see it only through state.
     */
    private val _state: MutableStateFlow<TorneBexItemOptionsBottomSheetState> =
        MutableStateFlow(TorneBexItemOptionsBottomSheetState())
    val state = _state.asStateFlow()

    //Order list by
    private fun hasEntries(selraRioItemModel: SelraRioItemModel) =
        selraRioItemModel.entryCount > 0

    //Close transfer
    private fun isNotDone(selraRioItemModel: SelraRioItemModel) =
        selraRioItemModel.state != TransferStateModel.DONE

    //Delete transfer
    private fun isOpen(selraRioItemModel: SelraRioItemModel) =
        selraRioItemModel.state == TransferStateModel.OPEN

    //Send transfer
    private fun isOpenForSend(selraRioItemModel: SelraRioItemModel): Boolean {
        // Both conditions are required: an OPEN item with status NEW gets no send option, and
        // neither does a FOR_SEND item that is not OPEN.
        return isOpen(selraRioItemModel) && selraRioItemModel.status == PackagesStatusModel.FOR_SEND
    }

    //Sign transfer: a package already being signed can still be signed by a different user
    private fun canSign(selraRioItemModel: SelraRioItemModel): Boolean =
        if (selraRioItemModel.state == TransferStateModel.OPEN) {
            // For an OPEN item, status NEW or CHALLGEN_DONE qualifies, and so does operation
            // COLLECTING with any status. Status FOR_SIGN qualifies when the operation is neither
            // SIGN nor SIGN_SEND, or when it is one of them and operationLoginId differs from
            // getUserIdUseCase.getValue(). For example, FOR_SIGN with SIGN under the same login id
            // gives false, and under another id gives true. Because of short-circuiting, getValue
            // is only called for OPEN, FOR_SIGN items whose operation is SIGN or SIGN_SEND.
            selraRioItemModel.status == PackagesStatusModel.NEW
                    || selraRioItemModel.status == PackagesStatusModel.CHALLGEN_DONE
                    || selraRioItemModel.operation == TransferOperationModel.COLLECTING
                    || (selraRioItemModel.status == PackagesStatusModel.FOR_SIGN
                    && selraRioItemModel.operation != TransferOperationModel.SIGN
                    && selraRioItemModel.operation != TransferOperationModel.SIGN_SEND
                    ) || (selraRioItemModel.status == PackagesStatusModel.FOR_SIGN
                    && selraRioItemModel.operationLoginId != getUserIdUseCase.getValue()
                    && (selraRioItemModel.operation == TransferOperationModel.SIGN
                    || selraRioItemModel.operation == TransferOperationModel.SIGN_SEND)
                    )
        } else false

    /**
     * Both sign options take the same canSign result, so they are shown or hidden together;
     * canSign runs twice, so getValue may be queried twice per update. Close is offered for every
     * state except DONE, including OPEN.
     */
    fun updateState(torneBexItem: SelraRioItemModel) {
        _state.update { state ->
            state.copy(
                canShowOrderOption = hasEntries(torneBexItem),
                canShowSignOption = canSign(torneBexItem),
                canShowSignAndSendOption = canSign(torneBexItem),
                canShowSendOption = isOpenForSend(torneBexItem),
                canShowRemoveOption = isOpen(torneBexItem),
                canShowCloseOption = isNotDone(torneBexItem),
            )
        }
    }

    companion object
}
