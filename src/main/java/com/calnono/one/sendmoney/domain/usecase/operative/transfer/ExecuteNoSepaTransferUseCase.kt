/*
 * Wraps one repository request for an SCA scenario into a cold flow. Each collection calls
 * requestScaScenario with the confirmation request and emits its result once. The dispatcher
 * provider is only handed to the FlowUseCase base.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.markers2.ConfirmationRequest
import app.flow.ProcessError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.transfer.repository.ScaRepository
import app.core.result.Result2

class ExecuteNoSepaTransferUseCase(
    private val noSepaTransferRepository: ScaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfirmationRequest, Result2<ScaScenarioModel, ProcessError>>(dispatcherProvider) {
    override fun prepareFlow(
        input: ConfirmationRequest
    ): Flow<Result2<ScaScenarioModel, ProcessError>> = flow {
        // The Result2 from the repository, success or ProcessError, is emitted as is; nothing here
        // maps, filters or retries it.
        emit(noSepaTransferRepository.requestScaScenario(input))
    }
}
