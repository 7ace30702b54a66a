package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

/**
 * Rebuilds a new recipient with the latest sub-states; a selected recipient is
 * returned unchanged.
 */
private fun combineRecipientState(
    recipientState: RecipientState,
    nameAliasState: NewRecipientNameAliasState,
    ibanState: NewRecipientIbanState,
    mobilePhoneState: NewRecipientMobilePhoneState,
    customInputState: NewRecipientCustomInputState
): RecipientState = when (recipientState) {
    is RecipientState.NewRecipient -> RecipientState.NewRecipient(
        recipientState.selectedSource,
        ibanState,
        mobilePhoneState,
        customInputState,
        nameAliasState
    )

    is RecipientState.SelectedRecipient -> recipientState
}
