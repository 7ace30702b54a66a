/*
 * Emits the number of recurring transactions returned by the gateway as a flow of Int, taking no
 * real input. The gateway call runs inside the lambda given to the project's flowOf helper, and
 * the result is unwrapped with getOrThrow before its size is read.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import app.core.result.getOrThrow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class FetchNumberOfBlikRecurringTransactionsToConfirmUseCase(
    private val blikRecurringPaymentsRepository: BlikRecurringTransactionsGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Int>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Int> {
        return flowOf {
            // Only the size is kept and the transactions themselves are dropped, so an empty list
            // gives 0.
            blikRecurringPaymentsRepository.fetchRecurringTransactions().getOrThrow().size
        }
    }
}
