/*
 * Sealed set of outcomes of a transfer confirmation: going to the summary, a success carrying an
 * SCA scenario, or one of four errors.
 */
package zus.transfer.confirmation

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel

sealed class ConfirmationEffect {
    data object NavigateToSummary : ConfirmationEffect()
    data class ConfirmationOK(
        val scaScenarioModel: ScaScenarioModel
    ) : ConfirmationEffect()

    /**
     * Nesting the errors lets a when handle all four with one is ErrorEffect branch.
     */
    sealed class ErrorEffect : ConfirmationEffect() {
        data class ShowGenericError(val errorType: GlobalErrorType) : ErrorEffect()
        data object ShowTransferNotSupportedError : ErrorEffect()
        data object ShowLimitExceededError : ErrorEffect()
        data object ShowRecipientBankAccountError : ErrorEffect()
    }
}
