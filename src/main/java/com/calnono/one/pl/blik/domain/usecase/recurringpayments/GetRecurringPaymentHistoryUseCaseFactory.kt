/*
 * Builds GetRecurringPaymentHistoryUseCase objects for Dagger. create stores the two providers in
 * a new factory; get() resolves them and calls newInstance, which constructs the use case with the
 * gateway and the dispatcher provider in constructor order.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class GetRecurringPaymentHistoryUseCaseFactory(
    private val recurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetRecurringPaymentHistoryUseCase> {

    companion object {
        @JvmStatic
        fun create(
            recurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): GetRecurringPaymentHistoryUseCaseFactory =
            GetRecurringPaymentHistoryUseCaseFactory(recurringPaymentsRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            recurringPaymentsRepository: BlikRecurringTransactionsGateway,
            dispatcherProvider: DispatcherProvider,
        ): GetRecurringPaymentHistoryUseCase =
            GetRecurringPaymentHistoryUseCase(recurringPaymentsRepository, dispatcherProvider)
    }

    /**
     * No instance is cached: each call asks both providers again and returns a fresh use case.
     */
    override fun get(): GetRecurringPaymentHistoryUseCase =
        newInstance(recurringPaymentsRepository.get(), dispatcherProvider.get())
}
