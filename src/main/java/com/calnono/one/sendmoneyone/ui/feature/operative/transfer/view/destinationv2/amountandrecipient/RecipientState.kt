/*
 * Models the recipient step as either a new recipient being entered or a recipient already
 * selected.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import com.calnono.one.sendmoneyone.ui.feature.common.compose.RecipientDataComposeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanSourceModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferStepDisplay

sealed interface RecipientState {
    /**
     * Starts with an IbanSourceModel as the selected source and fresh sub-states for IBAN, mobile
     * phone, custom input and name or alias entry.
     */
    data class NewRecipient(
        val selectedSource: TransferStepDisplay = IbanSourceModel(),
        val ibanState: NewRecipientIbanState = NewRecipientIbanState(),
        val mobilePhoneState: NewRecipientMobilePhoneState = NewRecipientMobilePhoneState(),
        val customInputState: NewRecipientCustomInputState = NewRecipientCustomInputState(),
        val nameAliasState: NewRecipientNameAliasState = NewRecipientNameAliasState()
    ): RecipientState

    /**
     * Carries only the display model of the chosen recipient.
     */
    data class SelectedRecipient(
        val data: RecipientDataComposeModel
    ): RecipientState
}
