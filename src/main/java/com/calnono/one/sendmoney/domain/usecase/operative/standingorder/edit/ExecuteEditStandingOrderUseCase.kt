/*
 * Runs a standing-order edit by matching the input marker against the two edit request types and
 * emitting the matching source's result, a ScaScenarioModel or DomainError, once. Transaction
 * edits use ScaScenarioSource.getScenario and switches edits use
 * ScaRequestSource.getSecondaryScenario. This mirrors the For-suffixed calls in
 * ConfirmEditStandingOrderUseCase.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit

import app.core.result.Result2
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import domain.error.DomainError
import domain.standingorder.model.EditStandingOrderSwitchesConfirmRequestModel
import domain.standingorder.model.EditStandingOrderTransactionConfirmRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.scenario.ScaRequestSource
import sca.scenario.ScaScenarioSource
import ui.markers.ScreenMarker

class ExecuteEditStandingOrderUseCase(private val transactionRepository: ScaScenarioSource, private val switchesRepository: ScaRequestSource, dispatcherProvider: DispatcherProvider) : FlowUseCase<ScreenMarker, Result2<out ScaScenarioModel, out DomainError>>(dispatcherProvider) {
    /**
     * The checks run in order, so a marker that matches both request types goes to the transaction
     * source. The flow is cold and repeats the repository call on each collection.
     */
    override fun prepareFlow(input: ScreenMarker): Flow<Result2<ScaScenarioModel, DomainError>> = flow {
        // The request type decides which repository executes the edit; other inputs emit nothing.
        when (input) {
            is EditStandingOrderTransactionConfirmRequestModel -> emit(transactionRepository.getScenario(input))
            is EditStandingOrderSwitchesConfirmRequestModel -> emit(switchesRepository.getSecondaryScenario(input))
        }
    }
}
