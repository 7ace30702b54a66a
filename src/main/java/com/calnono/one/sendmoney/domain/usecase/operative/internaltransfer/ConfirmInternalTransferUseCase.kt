/*
 * Resumes an SCA scenario for an internal transfer by passing the request to the repository's
 * resumeScenario. It emits that call's single Result2, which is either a scenario model or an
 * ErrorState.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import app.core.result.Result2
import app.markers.ScaScenarioRequest as ConfirmInternalTransferInput
import app.sca.errors.ErrorState
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import switches2.SwitchesRepository

class ConfirmInternalTransferUseCase(
    private val internalTransfersRepository: SwitchesRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfirmInternalTransferInput, Result2<ScaScenarioModel, ErrorState>>(dispatcherProvider) {
    /**
     * The flow is cold, so the repository is called only on collection, and again on every later
     * collection.
     */
    override fun prepareFlow(input: ConfirmInternalTransferInput): Flow<Result2<ScaScenarioModel, ErrorState>> = flow {
        emit(internalTransfersRepository.resumeScenario(input))
    }
}
