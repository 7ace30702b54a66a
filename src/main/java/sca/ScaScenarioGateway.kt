/*
 * Internal contract for SCA scenario lookups; each method returns a Result2 holding either its
 * model or an ApiError, and each fetch variant takes a different payee request type.
 */
package sca

import app.core.result.Result2
import app.errors2.ApiError
import app.payees2.PayeeAliasSource
import app.payees2.PayeesResponseMarker
import app.payees2.PayeesValidateOtpRequest
import com.calnono.one.domain.model.sca.ScaScenarioModel
import pelletra.EditCalleTecModel

internal interface ScaScenarioGateway {
    fun getScenarios(): Result2<EditCalleTecModel, ApiError>

    fun fetchScenario(request: PayeesResponseMarker): Result2<ScaScenarioModel, ApiError>
    fun fetchScenarioWithData(request: PayeesValidateOtpRequest): Result2<ScaScenarioModel, ApiError> {
        TODO("Not implemented yet")
    }
    fun fetchScenarioForChallenge(request: PayeeAliasSource): Result2<ScaScenarioModel, ApiError>
}
