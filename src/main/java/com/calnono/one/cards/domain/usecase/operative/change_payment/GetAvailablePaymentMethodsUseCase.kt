/*
 * Fetches the payment methods that can be chosen, optionally narrowed to one identified item, as a
 * flow that emits a single Result2 per collection, either the option list or a products error,
 * then completes.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import app.bills.state.PaymentOption
import app.bills.state.ProductsError
import app.core.result.Result2
import app.operative.PaymentMethodFlow
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAvailablePaymentMethodsUseCase constructor(
    private val repository: PaymentMethodFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetAvailablePaymentMethodsUseCase.Params, Result2<List<PaymentOption>, ProductsError>>(
    dispatcherProvider
) {

    override fun prepareFlow(
        input: Params
    ): Flow<Result2<List<PaymentOption>, ProductsError>> =
        flow { emit(repository.getAvailablePaymentMethods(input.identifiable?.id)) }

    /**
     * The default argument lets callers write Params() when no item is involved, which then
     * behaves like the null case above.
     */
    data class Params(val identifiable: Identifiable? = null) {
        companion object {
            private val DEFAULT = Params()
        }
    }
}
