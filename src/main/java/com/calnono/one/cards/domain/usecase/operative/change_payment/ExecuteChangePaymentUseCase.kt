/*
 * Wraps one repository request for the scenario needed to switch to a new payment method in a flow
 * built on the shared use-case base, which receives the dispatcher provider. Each collection emits
 * exactly one Result2, holding either the scenario model or a products error, then completes.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import app.bills.state.PaymentOption
import app.bills.state.ProductsError
import app.core.result.Result2
import app.operative.PaymentMethodFlow
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ExecuteChangePaymentUseCase constructor(
    private val repository: PaymentMethodFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ExecuteChangePaymentUseCase.Params, Result2<ScaScenarioModel, ProductsError>>(
    dispatcherProvider
) {

    /**
     * The flow is cold, so nothing runs until it is collected, and each new collection repeats the
     * repository request.
     */
    override fun prepareFlow(
        input: Params
    ): Flow<Result2<ScaScenarioModel, ProductsError>> =
        flow { emit(repository.getPaymentMethodChangeScenario(input.newPaymentMethod)) }

    data class Params(val newPaymentMethod: PaymentOption)
}
