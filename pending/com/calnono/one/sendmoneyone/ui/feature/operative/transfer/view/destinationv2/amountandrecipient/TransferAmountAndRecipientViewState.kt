/*
 * Groups the whole amount-and-recipient screen state into one immutable value: origin account,
 * recipient, transfer amounts, view configuration and whether continue is enabled.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SelectedOriginAccountData
import transfer.state.ViewConfigurationState

/**
 * With every field left at its default, the screen starts with a new recipient and the continue
 * button disabled.
 */
data class TransferAmountAndRecipientViewState(
    val originAccountState: SelectedOriginAccountData = SelectedOriginAccountData(),
    val recipientState: RecipientState = RecipientState.NewRecipient(),
    val transferState: AmountRecipientState = AmountRecipientState(),
    val viewConfigurationState: ViewConfigurationState = ViewConfigurationState(),
    val isContinueButtonEnabled: Boolean = false
) {
    companion object {
        /**
         * DEFAULT is created once and shared as the starting value. Changes are made with copy.
         */
        val DEFAULT: TransferAmountAndRecipientViewState = TransferAmountAndRecipientViewState()
    }
}
