/*
 * Emits the ScaScenarioExecutor's getScenarioResult() as a single Result of ScaScenarioModel or
 * DomainError, once per collection, and takes no input.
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

class SetUpRemoveStandingOrderUseCaseV2(
    private val repository: ScaScenarioExecutor,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<ScaScenarioModel, DomainError>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<Result<ScaScenarioModel, DomainError>> = flow {
        // The value is forwarded as it is, with no mapping or error conversion here.
        emit(repository.getScenarioResult())
    }
}
