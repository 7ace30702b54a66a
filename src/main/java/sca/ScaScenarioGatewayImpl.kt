/*
 * Anvil's ContributesBinding registers this class as the AppScope binding for ScaScenarioGateway,
 * so code that injects the interface gets it; the Inject constructor takes no dependencies.
 */
package sca

import app.core.result.Result2
import injection.config.AppScope
import app.errors2.ApiError
import app.payees2.PayeeAliasSource
import app.payees2.PayeesResponseMarker
import app.payees2.PayeesValidateOtpRequest
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import pelletra.EditCalleTecModel

/**
 * Because the binding is generated here, no hand-written Dagger module needs to bind this class to
 * the interface.
 */
@AppScope
@ContributesBinding(AppScope::class)
internal class ScaScenarioGatewayImpl @Inject constructor(

) : ScaScenarioGateway {
    override fun getScenarios(): Result2<EditCalleTecModel, ApiError> = TODO()

    override fun fetchScenario(request: PayeesResponseMarker): Result2<ScaScenarioModel, ApiError> = TODO()

    override fun fetchScenarioWithData(request: PayeesValidateOtpRequest): Result2<ScaScenarioModel, ApiError> = TODO()

    override fun fetchScenarioForChallenge(request: PayeeAliasSource): Result2<ScaScenarioModel, ApiError> = TODO()
}
