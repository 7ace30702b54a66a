/*
 * Sealed outcomes of a confirmation step, so when branches over them can be exhaustive.
 * ConfirmationOK carries a ScaScenarioModel.
 */
package app.transfer.confirmation

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel

sealed class ConfirmationState {
    object Success : ConfirmationState()

    /**
     * A nested sealed group, so a single is ErrorState check covers all four error outcomes.
     */
    sealed class ErrorState : ConfirmationState() {

        object Retry : ConfirmationState.ErrorState()

        object Cancelled : ConfirmationState.ErrorState()

        object Dismissed : ConfirmationState.ErrorState()

        data class ShowGenericError(val errorType: GlobalErrorType) :
            ConfirmationState.ErrorState()
    }

    data class ConfirmationOK(val scaScenarioModel: ScaScenarioModel) :
        ConfirmationState()
}
