/*
 * Models a confirmation screen as a sealed set of states: Idle, ConfirmationOK carrying the SCA
 * scenario, and a nested sealed group of effects that still count as ConfirmationState, so a when
 * over it needs no else branch.
 */
package transfer.confirmation2

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel

sealed interface ConfirmationState {
    object Idle : ConfirmationState

    data class ConfirmationOK(val scaScenarioModel: ScaScenarioModel) : ConfirmationState

    sealed interface ConfirmationEffect : ConfirmationState {
        data class ShowGenericError(val errorType: GlobalErrorType) : ConfirmationEffect
        object Retry : ConfirmationEffect
        object Cancel : ConfirmationEffect
        object Close : ConfirmationEffect
    }
}
