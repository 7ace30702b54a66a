/*
 * Lists the failures an EasyPay flow can report as a closed set, so an exhaustive when over
 * EasyPayError must handle all six cases.
 */
package easypay.model

import com.calnono.one.domain.error.model.CardsOperativeErrorType

sealed interface EasyPayError : CardsOperativeErrorType {

    data class TransactionAlreadyFractionated(
        val message: String = ""
    ) : EasyPayError

    data class SetUpError(
        val message: String = ""
    ) : EasyPayError

    data class ValidationError(
        var errorDesc: String? = null
    ) : EasyPayError

    /**
     * Carries no data, so one shared instance serves every use.
     */
    data object NotEnoughProducts : EasyPayError

    data class SimulationError(
        var errorDesc: String? = null
    ) : EasyPayError

    data class ConfirmError(
        var errorDesc: String? = null
    ) : EasyPayError
}
