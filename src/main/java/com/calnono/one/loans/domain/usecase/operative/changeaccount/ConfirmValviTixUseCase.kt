/*
 * Takes no input and emits, once, the Result of the SCA provider's signatureScenario: a
 * SignatureScaModel on success or an ScaResult on failure.
 */
package com.calnono.one.loans.domain.usecase.operative.changeaccount

import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.changeaccount.ScaResult
import app.core.result.Result2 as Result
import sca.provider.ScaScenarioProvider

class ConfirmValviTixUseCase(
    private val repository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider,
): FlowUseCase<Unit, Result<SignatureScaModel, ScaResult>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<SignatureScaModel, ScaResult>> = flow {
        // The result passes through unchanged, with no mapping or retry.
        emit(repository.signatureScenario())
    }
}
