/*
 * Exposes the gateway's isAvailable() answer as a Boolean flow with Unit input, built through the
 * project's flowOf helper with the call placed in its lambda.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class IsBlikRecurringPaymentsOnboardingCompletedUseCase(
    private val blikRecurringPaymentsRepository: BlikRecurringTransactionsGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> {
        return flowOf { blikRecurringPaymentsRepository.isAvailable() }
    }
}
