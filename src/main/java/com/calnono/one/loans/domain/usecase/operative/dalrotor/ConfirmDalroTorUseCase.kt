/*
 * Wraps one confirmation call to ScaRequestProvider as a cold Flow. prepareFlow takes the
 * ConfirmRequest held in Input and emits what signatureRequestScenario returns, either a
 * SignatureScaModel or an ScaResult failure. The dispatcher provider is handed to FlowUseCase.
 */
package com.calnono.one.loans.domain.usecase.operative.dalrotor

import app.core.result.Result2
import app.amortization2.ScaResult
import app.loans.signature.ConfirmRequest
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.provider.ScaRequestProvider

class ConfirmDalroTorUseCase(
    private val repository: ScaRequestProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfirmDalroTorUseCase.Input, Result2<SignatureScaModel, ScaResult>>(
    dispatcherProvider
) {
    data class Input(val request: ConfirmRequest)

    override fun prepareFlow(input: Input): Flow<Result2<SignatureScaModel, ScaResult>> =
        flow {
            /**
             * The repository call runs only when the flow is collected, and each new collection
             * calls it again.
             */
            emit(repository.signatureRequestScenario(request = input.request))
        }
}
