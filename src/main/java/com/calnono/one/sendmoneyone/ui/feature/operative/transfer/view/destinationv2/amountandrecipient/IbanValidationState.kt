package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanValidationErrorType

/**
 * Represents the different states of the IBAN validation process.
 */
sealed interface IbanValidationState {
    /**
     * Idle means there is no error to show.
     */
    data object Idle : IbanValidationState
    /**
     * Error carries the failure type.
     */
    data class Error(val error: IbanValidationErrorType) : IbanValidationState
}
