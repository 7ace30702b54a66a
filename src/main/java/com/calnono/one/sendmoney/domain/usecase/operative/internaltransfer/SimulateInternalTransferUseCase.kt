/*
 * Fetches the switch state for a SwitchStateRequest, imported here as
 * SimulateInternalTransferInput, and emits the repository's Result2 of SwitchesSetUpMarker or
 * ErrorState once.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import app.core.result.Result2
import app.markers.SwitchStateRequest as SimulateInternalTransferInput
import app.sca.errors.ErrorState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import switches2.SwitchesRepository
import transfer.model2.SwitchesSetUpMarker

class SimulateInternalTransferUseCase(
    private val internalTransferRepository: SwitchesRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SimulateInternalTransferInput, Result2<SwitchesSetUpMarker, ErrorState>>(dispatcherProvider) {
    override fun prepareFlow(input: SimulateInternalTransferInput): Flow<Result2<SwitchesSetUpMarker, ErrorState>> =
        flow {
            // Nothing is mapped or checked here: success and failure results reach collectors
            // exactly as getSwitchState returns them, each time the flow is collected.
            val result = internalTransferRepository.getSwitchState(input)
            emit(result)
        }
}
