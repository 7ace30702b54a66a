/*
 * Passes a payee request marker straight to ScaScenarioProvider.loadScenarioForOperation and emits
 * the returned Result as the flow's single value. Unlike the confirmation step, it runs no
 * duplicate checks of its own.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.create

import app.core.result.Result2 as Result
import app.errors2.ApiError
import app.payees2.PayeesRequestMarker
import app.sca.scenario.ScaScenarioProvider
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreatePayeeExecuteUseCase(
    private val createPayeesRepository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<PayeesRequestMarker, Result<ScaScenarioModel, ApiError>>(dispatcherProvider) {
    override fun prepareFlow(input: PayeesRequestMarker): Flow<Result<ScaScenarioModel, ApiError>> {
        return flow {
            // A failure from the provider reaches the collector as an emitted Result value and is
            // not changed here.
            emit(createPayeesRepository.loadScenarioForOperation(input))
        }
    }
}
