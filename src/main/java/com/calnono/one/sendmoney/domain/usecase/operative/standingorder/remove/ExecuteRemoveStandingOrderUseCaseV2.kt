/*
 * Exposes ScaScenarioExecutor.execute() as a flow use case that takes no input and emits that
 * call's Result, with DomainError as the failure type, once per collection.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import domain.error.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.sca.scenario2.ScaScenarioExecutor
import app.core.result.Result2 as Result

class ExecuteRemoveStandingOrderUseCaseV2(
    private val repository: ScaScenarioExecutor,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<ScaScenarioModel, DomainError>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<Result<ScaScenarioModel, DomainError>> = flow {
        // Nothing is caught here, so an exception thrown by execute() reaches the collector rather
        // than becoming a Failure.
        emit(repository.execute())
    }
}
