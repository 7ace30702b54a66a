/*
 * Submits an OTP validation request for a payee operation in a flow. The request goes to the
 * gateway's fetchScenarioWithData, and the resulting Result, success or ApiError, is emitted once
 * per collection.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.edit

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.errors2.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.payees2.PayeesValidateOtpRequest
import app.core.result.Result2 as Result
import sca.ScaScenarioGateway

internal class ValidateOtpPayeeUseCase(
    private val repository: ScaScenarioGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PayeesValidateOtpRequest, Result<ScaScenarioModel, ApiError>>(dispatcherProvider) {
    override fun prepareFlow(request: PayeesValidateOtpRequest): Flow<Result<ScaScenarioModel, ApiError>> = flow {
        // No checks run before the call; the request is forwarded unchanged and the gateway's
        // Result is emitted as is.
        emit(repository.fetchScenarioWithData(request))
    }
}
