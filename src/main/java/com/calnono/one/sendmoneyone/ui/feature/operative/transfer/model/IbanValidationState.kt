/*
 * Holds an IBAN check's result: idle with a validity flag, or an error carrying its type.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

sealed interface IbanValidationState {

    data class Idle(val isValidIban: Boolean = false) : IbanValidationState

    data class Error(
        val error: IbanValidationErrorType
    ) : IbanValidationState
}
