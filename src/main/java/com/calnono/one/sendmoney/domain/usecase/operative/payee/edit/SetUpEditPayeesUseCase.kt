/*
 * Loads the edit-payee scenarios in a flow that takes no real input (Unit). It emits exactly one
 * value, the Result from the gateway's getScenarios.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.edit

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.errors2.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pelletra.EditCalleTecModel
import app.core.result.Result2 as Result
import sca.ScaScenarioGateway

internal class SetUpEditPayeesUseCase(
    private val editPayeesRepository: ScaScenarioGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<EditCalleTecModel, ApiError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result<EditCalleTecModel, ApiError>> = flow {
        // The gateway's Result, success or ApiError, is emitted unchanged with no mapping.
        emit(editPayeesRepository.getScenarios())
    }
}
