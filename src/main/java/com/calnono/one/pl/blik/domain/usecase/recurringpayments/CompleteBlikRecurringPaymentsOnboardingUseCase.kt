/*
 * Exposes the gateway's reset call as a FlowUseCase that takes no input and returns Unit. The
 * dispatcher provider is handed only to the base class.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class CompleteBlikRecurringPaymentsOnboardingUseCase(
    private val blikRecurringPaymentsRepository: BlikRecurringTransactionsGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    /**
     * The Unit input is ignored. The work is the reset call inside the lambda given to flowOf.
     */
    override fun prepareFlow(input: Unit): Flow<Unit> {
        return flowOf {
            blikRecurringPaymentsRepository.reset()
        }
    }
}
