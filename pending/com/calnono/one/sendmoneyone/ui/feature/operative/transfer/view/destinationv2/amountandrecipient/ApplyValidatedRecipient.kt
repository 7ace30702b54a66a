package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import app.transfer.model.TransferInfoMarker

/**
 * Applies the validated recipient, if any, refreshes the state and resolves the
 * transfer model again for the current IBAN country value.
 */
private suspend fun TransferAmountAndRecipientViewModel.applyValidatedRecipient(
    validateRecipientResponse: TransferInfoMarker?
) {
    // A null response skips setting and saving the recipient, yet the refresh and IBAN lookup
    // below still run.
    validateRecipientResponse?.let {
        setRecipient(it)
        limitsRepository.save(it)
    }
    refreshAfterValidation()
    val validatedIban = recipientFlow.value.ibanCountryValue
    if (validatedIban != null) {
        resolveTransferModel(validatedIban)
    }
}
