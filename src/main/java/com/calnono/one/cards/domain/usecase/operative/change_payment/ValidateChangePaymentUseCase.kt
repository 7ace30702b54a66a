/*
 * Asks the PaymentMethodFlow repository for the SCA scenario that applies to switching to a chosen
 * payment option, and emits that Result2 once per collection.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.operative.PaymentMethodFlow
import app.bills.state.PaymentOption
import app.bills.state.ProductsError
import app.core.result.Result2

class ValidateChangePaymentUseCase(
    private val repository: PaymentMethodFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<ValidateChangePaymentUseCase.Params, Result2<ScaScenarioModel, ProductsError>>(dispatcherProvider) {

    data class Params(val newPaymentMethod: PaymentOption)

    /**
     * The repository result, whether success or ProductsError, is emitted unchanged, with no
     * mapping or extra check in this use case.
     */
    override fun prepareFlow(input: Params): Flow<Result2<ScaScenarioModel, ProductsError>> = flow {
        val result = repository.getPaymentMethodUpdateScenario(input.newPaymentMethod)

        emit(result)
    }
}
