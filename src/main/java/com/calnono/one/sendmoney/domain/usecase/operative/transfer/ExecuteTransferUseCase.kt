/*
 * Turns a confirmation request into a one-shot flow that asks the repository for the SCA scenario
 * of an offer. Each collection makes one requestScaForOffer call and emits that result once. The
 * dispatcher provider only goes to the FlowUseCase base.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.markers2.ConfirmationRequest
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.transfer.repository.GartaZaRepository as TransferRepository
import app.core.result.Result2

class ExecuteTransferUseCase(
    private val transferRepository: TransferRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfirmationRequest, Result2<ScaScenarioModel, ProcessError>>(dispatcherProvider) {
    override fun prepareFlow(
        input: ConfirmationRequest
    ): Flow<Result2<ScaScenarioModel, ProcessError>> = flow {
        // Success and ProcessError outcomes both pass through unchanged as the single emitted
        // Result2 value.
        emit(transferRepository.requestScaForOffer(input))
    }
}
