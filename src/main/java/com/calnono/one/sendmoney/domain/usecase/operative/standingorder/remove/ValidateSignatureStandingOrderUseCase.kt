/*
 * Sends a standing-order signature validation request to the repository's scaWithSignature and
 * emits its Result, either a ScaScenarioModel or a CardsOperativeError, once per collection.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cards.operativeerror.CardsOperativeError
import app.sca.scenario2.ScaOperations
import app.core.result.Result2 as Result
import app.standingorder.signature.StandingOrderValidateSignatureRequest as StandingOrderSignatureRequest

class ValidateSignatureStandingOrderUseCase(
    private val repository: ScaOperations,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<StandingOrderSignatureRequest, Result<ScaScenarioModel, CardsOperativeError>>(dispatcherProvider) {
    /**
     * StandingOrderSignatureRequest is an import alias for StandingOrderValidateSignatureRequest.
     * The request is passed on unchanged as the signature argument, and the call runs only when
     * the flow is collected.
     */
    override fun prepareFlow(input: StandingOrderSignatureRequest): Flow<Result<ScaScenarioModel, CardsOperativeError>> = flow {
        emit(
            repository.scaWithSignature(
                signature = input
            )
        )
    }
}
