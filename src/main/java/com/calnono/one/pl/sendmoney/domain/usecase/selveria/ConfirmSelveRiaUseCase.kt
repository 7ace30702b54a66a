/*
 * Wraps the port's authorizeSelveRia call in a cold flow that emits one Result2 per collection,
 * typed with a nullable ScaScenarioModel and a SelveRiaSubmitResult.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.core.result.Result2
import app.port.TaxPort
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import selveria.SelveRiaSubmitResult
import selveria.SelveRiaTransactionModel

class ConfirmSelveRiaUseCase(
    private val selveRiaRepository: TaxPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SelveRiaTransactionModel, Result2<ScaScenarioModel?, SelveRiaSubmitResult>>(dispatcherProvider) {

    override fun prepareFlow(input: SelveRiaTransactionModel) = flow {
        // The port is called only when the flow is collected, and again on each new collection;
        // the transaction model is passed through unchanged.
        emit(selveRiaRepository.authorizeSelveRia(input))
    }
}
