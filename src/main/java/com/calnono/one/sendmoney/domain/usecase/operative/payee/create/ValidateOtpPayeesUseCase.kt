/*
 * Validates a payee OTP by sending the request to the scenario provider's loadScenario. The result
 * is returned as a one-value flow.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.create

import app.core.result.Result2
import app.errors2.ApiError
import app.payees2.PayeesValidateOtpRequest
import app.sca.scenario.ScaScenarioProvider
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class ValidateOtpPayeesUseCase(
    private val repository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PayeesValidateOtpRequest, Result2<ScaScenarioModel, ApiError>>(dispatcherProvider) {
    /**
     * The flow is cold, so loadScenario runs again on each collection. Its Result2 is emitted as
     * is, success or ApiError alike.
     */
    override fun prepareFlow(input: PayeesValidateOtpRequest) = flow {
        val result = repository.loadScenario(input)
        emit(result)
    }
}
