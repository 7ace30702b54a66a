/*
 * Requests a new SCA challenge for the given transfer request from the repository and emits the
 * scenario or process error as a one-item flow.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import app.flow.ProcessError
import app.markers2.TransferRequest
import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReloadOtpTransferUseCase(private val transferRepository: GartaZaRepository, dispatcherProvider: DispatcherProvider) :
    FlowUseCase<TransferRequest, Result2<ScaScenarioModel, ProcessError>>(dispatcherProvider) {

    override fun prepareFlow(input: TransferRequest): Flow<Result2<ScaScenarioModel, ProcessError>> = flow {
        // The repository call runs only when the flow is collected, so each collection asks for a
        // fresh challenge.
        emit(transferRepository.requestScaChallenge(input))
    }
}
