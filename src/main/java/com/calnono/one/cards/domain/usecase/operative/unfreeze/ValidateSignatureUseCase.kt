/*
 * Wraps CardUnfreezeFlow.confirmUnfreezeSca in a Flow. The caller packs the unfreeze or freeze
 * type and the signature SCA request into ValidateSignatureUseCaseInput, and the flow emits the
 * repository's Result without changing it.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import app.core.result.Result2 as Result
import cards.operative.NorviVanError
import app.operative.CardUnfreezeFlow
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ValidateSignatureUseCase(
    private val repository: CardUnfreezeFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ValidateSignatureUseCase.ValidateSignatureUseCaseInput, Result<Unit, NorviVanError>>(dispatcherProvider) {
    override fun prepareFlow(input: ValidateSignatureUseCaseInput): Flow<Result<Unit, NorviVanError>> {
        // Every collection calls confirmUnfreezeSca again, so collecting twice sends the confirmation
        // twice.
        return flow {
            // Success and failure results are both passed through; errors are not mapped here.
            emit(
                repository.confirmUnfreezeSca(input.type, input.signatureScaRequest)
            )
        }
    }

    /**
     * Value equality covers both fields, so two inputs with the same type and request compare
     * equal.
     */
    data class ValidateSignatureUseCaseInput(
        val type: CardUnfreezeFreezeType,
        val signatureScaRequest: SignatureScaRequestModel
    )
}
