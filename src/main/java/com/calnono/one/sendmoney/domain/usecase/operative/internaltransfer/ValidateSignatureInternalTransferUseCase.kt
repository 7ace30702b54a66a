/*
 * Sends a SwitchesValidateSignatureRequest, imported as ValidateSignatureInput, to the
 * repository's validateSignature and emits its Result2 of ScaScenarioModel or ErrorState as one
 * flow value.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer

import app.core.result.Result2
import app.markers.SwitchesValidateSignatureRequest as ValidateSignatureInput
import app.sca.errors.ErrorState
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import switches2.SwitchesRepository

class ValidateSignatureInternalTransferUseCase(
    private val internalTransfersRepository: SwitchesRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ValidateSignatureInput, Result2<ScaScenarioModel, ErrorState>>(dispatcherProvider) {
    override fun prepareFlow(input: ValidateSignatureInput): Flow<Result2<ScaScenarioModel, ErrorState>> = flow {
        // The result is forwarded unchanged, which leaves any handling of a failure to the code
        // that collects the flow; each collection triggers a new validateSignature call.
        val result = internalTransfersRepository.validateSignature(input)
        emit(result)
    }
}
