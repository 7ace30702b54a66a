/*
 * Models the states of an SCA step: idle, pending, a service error, or an SCA error carrying a
 * ScaErrorModel.
 */
package app.amortization2

import com.calnono.one.domain.model.sca.ScaErrorModel

sealed class ScaResult {
    object Pending : ScaResult()

    data class ServiceError(
        val message: String = ""
    ) : ScaResult()

    data class ScaError(
        val errorMessage: String?,
        val code: String?,
        val scaErrorModel: ScaErrorModel
    ) : ScaResult()

    object Idle: ScaResult()
}
