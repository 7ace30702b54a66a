/*
 * Confirms a standing-order edit by sending the request to the source that matches its type and
 * emitting the resulting ScaScenarioModel or DomainError. Transaction edits go to the
 * ScaScenarioSource through getScenarioFor, and switches edits go to the ScaRequestSource through
 * getSecondaryScenarioFor. ExecuteEditStandingOrderUseCase uses the same split with the methods
 * that lack the For suffix.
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

class ConfirmEditStandingOrderUseCase(private val transferRepository: ScaScenarioSource, private val switchesRepository: ScaRequestSource, dispatcherProvider: DispatcherProvider) : FlowUseCase<ScreenMarker, Result2<out ScaScenarioModel, out DomainError>>(dispatcherProvider) {
    /**
     * Because the flow can end without emitting, a collector using first() would throw
     * NoSuchElementException for an unmatched marker.
     */
    override fun prepareFlow(input: ScreenMarker): Flow<Result2<ScaScenarioModel, DomainError>> = flow {
        // The request type decides which repository confirms the edit; other inputs emit nothing.
        when (input) {
            is EditStandingOrderTransactionConfirmRequestModel -> emit(transferRepository.getScenarioFor(input))
            is EditStandingOrderSwitchesConfirmRequestModel -> emit(switchesRepository.getSecondaryScenarioFor(input))
        }
    }
}
