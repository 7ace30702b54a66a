/*
 * Wraps one call to the SCA operations repository's scenario() in a cold flow that takes no input
 * and emits the call's Result, either a ScaScenarioModel or a CardsOperativeError, once for each
 * collection.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cards.operativeerror.CardsOperativeError
import app.sca.scenario2.ScaOperations
import app.core.result.Result2 as Result

class ConfirmRemoveStandingOrderUseCase(
    private val repository: ScaOperations,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<ScaScenarioModel, CardsOperativeError>>(dispatcherProvider) {
    /**
     * The flow body runs again on every collection, so each collector triggers its own scenario()
     * call.
     */
    override fun prepareFlow(input: Unit): Flow<Result<ScaScenarioModel, CardsOperativeError>> = flow {
        emit(
            repository.scenario()
        )
    }
}
