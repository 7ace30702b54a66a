/*
 * Aggregates the recipient screen's sub-states into one immutable value; every field has a
 * default, so the no-argument constructor builds a complete initial state.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import com.calnono.one.sendmoneyone.ui.feature.common.compose.OriginAccountComposeModel

data class TransferRecipientViewState(
    val recipientState: NewRecipientNameAliasState =
        NewRecipientNameAliasState(),
    val favouritesState: TransferState = TransferState.Idle,
    val garvaRenState: TransferLoadingState = TransferLoadingState.Idle,
    val newRecipientIbanState: NewRecipientIbanState = NewRecipientIbanState(),
    val originAccountState: OriginAccountComposeModel = OriginAccountComposeModel(),
    val screenState: ScreenState = ScreenState()
) {
    companion object {
        /**
         * Built from every default, the same value the no-argument constructor gives.
         */
        val EMPTY = TransferRecipientViewState()
    }
}
