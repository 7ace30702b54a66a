package com.calnono.one.cards.domain.usecase.operative.activate

import app.card2.ErrorState
import app.core.result.Result2 as Result
import app.operative.ScaFlow
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case for validating signature for activate card operation.
 *
 * This use case handles the signature validation process for card activation.
 *
 * @property repository Repository for card operations
 */
class ValidateSignatureUseCase(
    private val repository: ScaFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SignatureScaRequestModel, Result<Unit, ErrorState>>(dispatcherProvider) {

    /**
     * Each collection calls signOperation again, so collecting this flow twice signs twice.
     */
    override fun prepareFlow(input: SignatureScaRequestModel): Flow<Result<Unit, ErrorState>> = flow {
        // The repository's Result is emitted unchanged, so a Failure reaches the collector as it
        // is, with no mapping or retry.
        emit(repository.signOperation(input))
    }
}
