/*
 * Fetches the payment method currently set, optionally for one identified item, as a flow emitting
 * one Result2 per collection, either that option or a products error.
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

class GetSelectedPaymentMethodUseCase constructor(
    private val repository: PaymentMethodFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetSelectedPaymentMethodUseCase.Params, Result2<PaymentOption, ProductsError>>(
    dispatcherProvider
) {

    override fun prepareFlow(
        input: Params
    ): Flow<Result2<PaymentOption, ProductsError>> =
        flow { emit(repository.getPaymentMethod(input.identifiable?.id)) }

    data class Params(val identifiable: Identifiable? = null) {
        companion object {
            @JvmStatic
            val DEFAULT = Params()
        }
    }
}
