/*
 * Runs the signature step of a pin query: the SignatureScaRequestModel goes to
 * ScaScenarioProvider.signatureScenario, and the returned Result, a ScaScenarioModel or a
 * CardError, is emitted as the only flow item.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.card.pin.CardError
import app.core.result.Result2 as Result
import app.operative.ScaScenarioProvider
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidateSignaturePinQueryUseCase(
    private val cardPinQueryRepository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SignatureScaRequestModel, Result<ScaScenarioModel, CardError>>(dispatcherProvider) {

    /**
     * Nothing is sent until the flow is collected, and each new collection calls signatureScenario
     * again.
     */
    override fun prepareFlow(input: SignatureScaRequestModel): Flow<Result<ScaScenarioModel, CardError>> =
        flow {
            emit(cardPinQueryRepository.signatureScenario(input))
        }
}
