/*
 * Checks a PaymentAppType by passing it to PaymentAppRepository.getPaymentApp and emitting that
 * Result unchanged as the flow's only value.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.core.result.Result2 as Result
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import contactless.api.PaymentAppRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifySelectedAppForPaymentUseCase(
    private val selectedPaymentAppRepository: PaymentAppRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<PaymentAppType, Result<Unit, Any>>(dispatcherProvider) {
    override fun prepareFlow(input: PaymentAppType): Flow<Result<Unit, Any>> {
        // The repository is queried lazily, on collection, and the failure type stays Any, so
        // callers must inspect it themselves.
        return flow { emit(selectedPaymentAppRepository.getPaymentApp(input)) }
    }
}
