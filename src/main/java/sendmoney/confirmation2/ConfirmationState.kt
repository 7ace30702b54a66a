/*
 * Sealed set of states for a confirmation step: Idle, Loading, ConfirmationOK carrying the SCA
 * scenario, and the ErrorState cases.
 */
package sendmoney.confirmation2

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel

sealed interface ConfirmationState {
    object Idle : ConfirmationState
    object Loading: ConfirmationState

    data class ConfirmationOK(
        val scaScenarioModel: ScaScenarioModel
    ): ConfirmationState

    /**
     * Cancelled and Confirmed are ErrorState subtypes, so any check for ErrorState also matches
     * them.
     */
    sealed interface ErrorState: ConfirmationState {
        data class InitialError(
            val errorType: GlobalErrorType
        ): ErrorState
        data class ConfirmationError(
            val errorType: GlobalErrorType
        ): ErrorState
        object Cancelled: ErrorState
        object Confirmed: ErrorState
    }
}
