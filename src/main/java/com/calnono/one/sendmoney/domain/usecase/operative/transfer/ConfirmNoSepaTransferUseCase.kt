/*
 * Turns a TransferRequest into a single ScaRepository.confirmScaScenario call wrapped as a
 * FlowUseCase. The input data class carries the request, prepareFlow builds the Flow, and
 * dispatcherProvider goes only to the base class.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.transfer.repository.ScaRepository
import app.markers2.TransferRequest
import app.core.result.Result2

/**
 * dispatcherProvider is not kept in this class; it is only passed to the FlowUseCase constructor.
 */
class ConfirmNoSepaTransferUseCase(
    private val transferRepository: ScaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfirmNoSepaTransferUseCase.ConfirmNoSepaTransferInput, Result2<ScaScenarioModel, ProcessError>>(
    dispatcherProvider = dispatcherProvider
) {

    /**
     * The flow builder is cold, so confirmScaScenario runs only when the flow is collected, and
     * again on each collection. Each run emits one Result2 and completes. An exception from the
     * repository reaches the collector.
     */
    override fun prepareFlow(input: ConfirmNoSepaTransferInput): Flow<Result2<ScaScenarioModel, ProcessError>> = flow {
        emit(transferRepository.confirmScaScenario(input.request))
    }

    data class ConfirmNoSepaTransferInput(
        val request: TransferRequest
    ) {
        /**
         * Replaces the default data-class text, which starts with ConfirmNoSepaTransferInput, with
         * a shorter label; the request still prints through its own toString.
         */
        override fun toString(): String = "Input(request=$request)"
    }
}
