/*
 * Exposes the gateway's fetchRecurringTransactions call as a FlowUseCase with no input. It returns
 * a flow of Result2 holding either the list of transactions to confirm or a RecurringPaymentError.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import app.blik.recurring.RecurringPaymentError
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class FetchBlikRecurringTransactionsToConfirmUseCase(
    private val blikRecurringPaymentsRepository: BlikRecurringTransactionsGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<List<BlikRecurringTransactionModel>, RecurringPaymentError>>(dispatcherProvider) {

    /**
     * The Unit input is ignored. The gateway's Result2 is passed on as it is, so an empty list and
     * an error are both left for the collector to handle.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<List<BlikRecurringTransactionModel>, RecurringPaymentError>> {
        return flowOf {
            blikRecurringPaymentsRepository.fetchRecurringTransactions()
        }
    }
}
