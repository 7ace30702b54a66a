/*
 * Emits, once per collection, the payment options offered at the start of a payment method change,
 * after asking the PaymentMethodFlow repository whether a change is available at all.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.operative.PaymentMethodFlow
import app.bills.state.PaymentOption
import app.bills.state.ProductsError
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

class SetUpChangePaymentUseCase(
    private val repository: PaymentMethodFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<SetUpChangePaymentUseCase.Params, Result2<List<PaymentOption>, ProductsError>>(dispatcherProvider) {

    data class Params(val selectionStepCondition: Boolean = false)

    override fun prepareFlow(input: Params): Flow<Result2<List<PaymentOption>, ProductsError>> = flow {
        val availabilityType = repository.isChangePaymentAvailable()
        val result = when (availabilityType) {
            // For example, AVAILABLE with selectionStepCondition true emits success with an empty
            // list and never calls getAvailablePaymentMethods. AVAILABLE with false emits the
            // repository's result unchanged. Any other availability value emits
            // failure(NotEnoughProducts).
            AvailabilityType.AVAILABLE -> if (input.selectionStepCondition) {
                success(emptyList<PaymentOption>())
            } else {
                repository.getAvailablePaymentMethods()
            }

            else -> failure(ProductsError.NotEnoughProducts)
        }

        emit(result)
    }
}
