/*
 * Wraps a GartaZaRepository.validateScaChallenge call for a TransferRequest as a FlowUseCase. The
 * input data class carries the request, prepareFlow emits the repository's single Result2, and
 * dispatcherProvider is only passed to the base class constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.transfer.repository.GartaZaRepository
import app.markers2.TransferRequest
import app.core.result.Result2

/**
 * It is named transferRepository, but its type is GartaZaRepository, not the ScaRepository that
 * the no-SEPA confirm uses.
 */
class ConfirmTransferUseCase(
    private val transferRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfirmTransferUseCase.ConfirmTransferInput, Result2<ScaScenarioModel, ProcessError>>(
    dispatcherProvider = dispatcherProvider
) {

    /**
     * The flow is cold, so validateScaChallenge is called once per collection, never when the flow
     * is built. The flow emits one value and then completes.
     */
    override fun prepareFlow(input: ConfirmTransferInput): Flow<Result2<ScaScenarioModel, ProcessError>> = flow {
        emit(transferRepository.validateScaChallenge(input.request))
    }

    data class ConfirmTransferInput(
        val request: TransferRequest
    ) {
        /**
         * The text reads ConfirmInput(request=...) instead of the data class's full name; the
         * request prints through its own toString.
         */
        override fun toString(): String = "ConfirmInput(request=$request)"
    }
}
