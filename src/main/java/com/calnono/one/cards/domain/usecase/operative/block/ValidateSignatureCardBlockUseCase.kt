/*
 * Signs a card block operation. prepareFlow wraps repository.signOperation in a cold flow that
 * calls it once with the given SCA request each time the flow is collected, then emits its Result:
 * Unit on success or an OperativeError.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.operative.CardScaFlow
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.cards.block.OperativeError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result

class ValidateSignatureCardBlockUseCase(
    private val repository: CardScaFlow,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<SignatureScaRequestModel, Result<Unit, OperativeError>>(dispatcherProvider) {

    override fun prepareFlow(input: SignatureScaRequestModel): Flow<Result<Unit, OperativeError>> =
        flow {
            emit(repository.signOperation(input))
        }
}
