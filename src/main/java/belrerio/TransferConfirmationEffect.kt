/*
 * Lists the one-off effects a transfer confirmation can send to its view: navigation actions with
 * no data, errors that carry a GlobalErrorType, and success results that carry the
 * ScaScenarioModel.
 */
package belrerio

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel

/**
 * The actions without data are singletons; the rest are data classes, so two instances with equal
 * payloads are equal.
 */
sealed class TransferConfirmationEffect {
    object CloseEffect : TransferConfirmationEffect()
    object BackEffect : TransferConfirmationEffect()
    object DismissEffect : TransferConfirmationEffect()
    data class ConfirmationError(val errorType: GlobalErrorType) : TransferConfirmationEffect()
    data class ShowGenericError(val errorType: GlobalErrorType) : TransferConfirmationEffect()
    data class TransferOk(val scaScenarioModel: ScaScenarioModel) : TransferConfirmationEffect()
    data class ConfirmationOK(val scaScenarioModel: ScaScenarioModel) : TransferConfirmationEffect()
}
