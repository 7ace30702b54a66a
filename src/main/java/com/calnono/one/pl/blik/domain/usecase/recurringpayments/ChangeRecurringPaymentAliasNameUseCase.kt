/*
 * Wraps the recurring-transactions gateway's updateRecurring call in a FlowUseCase. The request
 * model goes to the gateway unchanged, and its Result2 comes back through the returned flow. The
 * dispatcher provider is handed only to the base class.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import app.blik.recurring.ChangeRecurringPaymentAliasNameRequestModel
import app.blik.recurring.RecurringPaymentResult
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangeRecurringPaymentAliasNameUseCase(
    private val recurringPaymentsRepository: BlikRecurringTransactionsGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<ChangeRecurringPaymentAliasNameRequestModel, Result2<Unit, RecurringPaymentResult>>(dispatcherProvider) {

    /**
     * The flow builder is cold, so updateRecurring runs once each time the flow is collected. Each
     * run emits exactly one Result2.
     */
    override fun prepareFlow(input: ChangeRecurringPaymentAliasNameRequestModel): Flow<Result2<Unit, RecurringPaymentResult>> = flow {
        emit(recurringPaymentsRepository.updateRecurring(input))
    }
}
