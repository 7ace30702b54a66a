/*
 * Card operation errors: a single shared GenericError object, an SCA error carrying its model, and
 * a service error whose message defaults to empty.
 */
package app.cards.block

import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaErrorModel

interface OperativeError : CardsOperativeErrorType {
    object GenericError : OperativeError
    data class ScaError(
        val errorMessage: String?,
        val code: String?,
        val scaErrorModel: ScaErrorModel,
    ) : OperativeError
    data class ServiceError(val message: String = "") : OperativeError
}
