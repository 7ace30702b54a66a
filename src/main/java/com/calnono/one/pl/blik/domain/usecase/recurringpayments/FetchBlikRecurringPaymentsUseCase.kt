/*
 * Exposes the gateway's fetchRecurringTypes call as a FlowUseCase with no input. The gateway's
 * Result2, either a payments model or a RecurringPaymentError, is passed through the returned flow
 * unchanged.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import app.blik.recurring.BlikRecurringPaymentsModel
import app.blik.recurring.RecurringPaymentError
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class FetchBlikRecurringPaymentsUseCase(
    private val blikRecurringPaymentsRepository: BlikRecurringTransactionsGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<BlikRecurringPaymentsModel, RecurringPaymentError>>(dispatcherProvider) {

    /**
     * The Unit input is ignored. The Result2 from the lambda is what the flow carries, and no
     * mapping or error handling is added here.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<BlikRecurringPaymentsModel, RecurringPaymentError>> {
        return flowOf {
            blikRecurringPaymentsRepository.fetchRecurringTypes()
        }
    }

}
