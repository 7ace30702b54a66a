/*
 * Given an unregister request model, emits a single Result2 carrying Unit or a
 * RecurringPaymentResult, obtained from the gateway's fetchRecurringDetails call made with that
 * model. The result is passed through unchanged, without unwrapping.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import app.blik.recurring.RecurringPaymentResult
import app.blik.recurring.UnregisterRecurringPaymentAliasRequestModel
import app.core.result.Result2 as Result
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UnregisterRecurringPaymentAliasUseCase(
    private val recurringPaymentsRepository: BlikRecurringTransactionsGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<UnregisterRecurringPaymentAliasRequestModel, Result<Unit, RecurringPaymentResult>>(dispatcherProvider) {

    override fun prepareFlow(input: UnregisterRecurringPaymentAliasRequestModel): Flow<Result<Unit, RecurringPaymentResult>> {
        // Inside flow { }, the gateway call happens at collection time and repeats for each
        // collector.
        return flow {
            emit(recurringPaymentsRepository.fetchRecurringDetails(input))
        }
    }
}
