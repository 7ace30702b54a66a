/*
 * Sealed states of confirmation: idle, two successes each carrying an SCA scenario, two kinds of
 * error each carrying a GlobalErrorType, and one state that carries a TopupBankAccountModel.
 */
package sendmoney.confirmation

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import topup.TopupBankAccountModel

sealed class ConfirmationState {
    object Idle : ConfirmationState()

    data class ConfirmationOK(
        val scaScenarioModel: ScaScenarioModel
    ) : ConfirmationState()

    data class ConfirmationError(
        val errorType: GlobalErrorType
    ) : ConfirmationState()

    data class TopupOK(
        val scaScenarioModel: ScaScenarioModel
    ) : ConfirmationState()

    data class CacheBluemediaAccount(
        val bluemediaAccount: TopupBankAccountModel
    ) : ConfirmationState()

    data class InitialError(
        val errorType: GlobalErrorType
    ) : ConfirmationState()
}
