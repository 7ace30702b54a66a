/*
 * Declares access to SCA scenarios: a state query, three loaders keyed by different payee request
 * types, and an availability check. All results except availability are Result2 values with
 * ApiError as the error type.
 */
package app.sca.scenario

import app.errors2.ApiError
import app.core.result.Result2
import app.payees2.PayeeAlias
import app.payees2.PayeesRequestMarker
import app.payees2.PayeesValidateOtpRequest
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import calleTec.CreateCalleTecModel

interface ScaScenarioProvider {

    fun getScenarioState(): Result2<CreateCalleTecModel, ApiError>

    fun loadScenario(request: PayeesValidateOtpRequest): Result2<ScaScenarioModel, ApiError>
    = TODO("Not implemented yet")

    /**
     * Loads a scenario keyed by a payee alias rather than an OTP validation request.
     */
    fun loadScenarioForRequest(request: PayeeAlias): Result2<ScaScenarioModel, ApiError>

    fun getAvailability(): AvailabilityType

    /**
     * Loads a scenario for any request that implements PayeesRequestMarker.
     */
    fun loadScenarioForOperation(request: PayeesRequestMarker): Result2<ScaScenarioModel, ApiError>
}
