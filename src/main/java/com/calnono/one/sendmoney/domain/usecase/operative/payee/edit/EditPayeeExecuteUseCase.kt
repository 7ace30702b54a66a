/*
 * Wraps one scenario fetch from the injected ScaScenarioGateway in a flow. The payee marker passed
 * as input goes straight to fetchScenario, and the Result it returns is emitted once per
 * collection.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.edit

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.errors2.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.payees2.PayeesResponseMarker
import app.core.result.Result2 as Result
import sca.ScaScenarioGateway

internal class EditPayeeExecuteUseCase(
    private val editPayeesRepository: ScaScenarioGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PayeesResponseMarker, Result<ScaScenarioModel, ApiError>>(dispatcherProvider) {
    override fun prepareFlow(input: PayeesResponseMarker): Flow<Result<ScaScenarioModel, ApiError>> = flow {
        // The gateway's Result, whether success or ApiError, is forwarded as is, with no mapping
        // or extra checks.
        emit(editPayeesRepository.fetchScenario(input))
    }
}
