/*
 * Lists the outcomes a transfer confirmation can report: moving to the summary, success carrying
 * the SCA scenario, or one of several errors.
 */
package transfer.confirmation3

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel

sealed interface SmeConfirmationAction {
    data object NavigateToSummary : SmeConfirmationAction
    data class ConfirmationOK(val scaScenarioModel: ScaScenarioModel) : SmeConfirmationAction
    /**
     * Groups the error cases under one sealed subtype, so a single when branch can match all of
     * them; only the generic error carries a type.
     */
    sealed interface ConfirmationErrorAction : SmeConfirmationAction {
        data object ShowRecipientBankAccountError : ConfirmationErrorAction
        data object ShowTransferNotSupportedError : ConfirmationErrorAction
        data class ShowGenericError(val errorType: GlobalErrorType) : ConfirmationErrorAction
        data object ShowLimitExceededError : ConfirmationErrorAction
    }
}
