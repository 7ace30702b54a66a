/*
 * Models each kind of API failure as a closed hierarchy, so a when over ApiError can be
 * exhaustive. Stateless cases are objects compared by identity, and the detailed cases carry
 * codes, messages or models.
 */
package app.errors2

import app.transfer.model.ReceiverData
import com.calnono.one.domain.model.sca.ScaErrorModel

sealed class ApiError {
    object OfflineError : ApiError()
    object ExpiredSessionError : ApiError()
    object UnauthorizedError : ApiError()
    object ForbiddenError : ApiError()
    object MaintenanceError : ApiError()
    data class GeneralError(
        val code: String?,
        val message: String?
    ) : ApiError()

    data class CountryError(val countryError: ReceiverData) : ApiError()

    data class ScaError(
        val code: String? = null,
        val errorMessage: String? = null,
        val scaErrorModel: ScaErrorModel
    ) : ApiError()
}
