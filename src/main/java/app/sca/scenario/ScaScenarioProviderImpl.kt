/*
 * Supplies the ScaScenarioProvider used by dependency injection.
 */
package app.sca.scenario

import app.errors2.ApiError
import app.core.result.Result2
import app.payees2.PayeeAlias
import app.payees2.PayeesRequestMarker
import app.payees2.PayeesValidateOtpRequest
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import calleTec.CreateCalleTecModel

@Singleton
@ContributesBinding(Singleton::class)
class ScaScenarioProviderImpl : ScaScenarioProvider {

    override fun getScenarioState(): Result2<CreateCalleTecModel, ApiError> {
        TODO("Not yet implemented")
    }

    /**
     * Overrides loadScenario, so the body in the interface is never used for this class.
     */
    override fun loadScenario(request: PayeesValidateOtpRequest): Result2<ScaScenarioModel, ApiError> {
        TODO("Not yet implemented")
    }

    override fun loadScenarioForRequest(request: PayeeAlias): Result2<ScaScenarioModel, ApiError> {
        TODO("Not yet implemented")
    }

    override fun getAvailability(): AvailabilityType {
        TODO("Not yet implemented")
    }

    override fun loadScenarioForOperation(request: PayeesRequestMarker): Result2<ScaScenarioModel, ApiError> {
        TODO("Not yet implemented")
    }
}
