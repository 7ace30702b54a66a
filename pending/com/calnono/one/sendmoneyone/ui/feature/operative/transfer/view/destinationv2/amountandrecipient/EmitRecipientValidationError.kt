/*
 * Reports a failed country and currency validation to whoever collects the view model's eventFlow,
 * as a one-off action.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateCountryAndCurrencyByStringUseCase

/**
 * Emits the country and currency validation failure as a
 * [TransferAmountAndRecipientAction.RecipientValidationError].
 */
private suspend fun TransferAmountAndRecipientViewModel.emitRecipientValidationError(
    validationError: ValidateCountryAndCurrencyByStringUseCase.Error
) {
    // Only the error's transferError goes into the action, and nothing else from the use case
    // error reaches eventFlow.
    eventFlow.emit(TransferAmountAndRecipientAction.RecipientValidationError(validationError.transferError))
}
