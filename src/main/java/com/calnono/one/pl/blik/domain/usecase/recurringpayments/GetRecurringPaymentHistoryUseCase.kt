/*
 * Wraps one gateway call in a cold flow: given a history request model, it asks the recurring
 * transactions gateway for the list and emits whatever Result2 comes back, holding either a list
 * of history transactions or a RecurringPaymentResult. Nothing is unwrapped or thrown here, so
 * collectors must handle both sides of the result.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import app.blik.recurring.GetRecurringPaymentHistoryRequestModel
import app.blik.recurring.RecurringPaymentHistoryTransactionModel
import app.blik.recurring.RecurringPaymentResult
import app.core.result.Result2 as Result
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRecurringPaymentHistoryUseCase(
    private val recurringPaymentsRepository: BlikRecurringTransactionsGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<GetRecurringPaymentHistoryRequestModel, Result<List<RecurringPaymentHistoryTransactionModel>, RecurringPaymentResult>>(dispatcherProvider) {

    override fun prepareFlow(input: GetRecurringPaymentHistoryRequestModel): Flow<Result<List<RecurringPaymentHistoryTransactionModel>, RecurringPaymentResult>> {
        // Because the call sits inside flow { }, the gateway is not contacted until the flow is
        // collected, and each collection makes a new request with the same input.
        return flow {
            emit(recurringPaymentsRepository.fetchRecurringList(input))
        }
    }
}
