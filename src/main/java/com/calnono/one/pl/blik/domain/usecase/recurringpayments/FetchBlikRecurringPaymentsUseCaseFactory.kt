/*
 * Creates FetchBlikRecurringPaymentsUseCase instances on demand. Providers for the gateway and the
 * dispatcher provider are captured at construction through create, and every get() reads them and
 * forwards the resolved objects, gateway first, to newInstance.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class FetchBlikRecurringPaymentsUseCaseFactory(
    private val blikRecurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FetchBlikRecurringPaymentsUseCase> {

    companion object {
        /**
         * create is a plain constructor call; no provider is touched until get() runs, so a
         * provider that throws does so only then.
         */
        @JvmStatic
        fun create(
            blikRecurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): FetchBlikRecurringPaymentsUseCaseFactory =
            FetchBlikRecurringPaymentsUseCaseFactory(blikRecurringPaymentsRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            blikRecurringPaymentsRepository: BlikRecurringTransactionsGateway,
            dispatcherProvider: DispatcherProvider,
        ): FetchBlikRecurringPaymentsUseCase =
            FetchBlikRecurringPaymentsUseCase(blikRecurringPaymentsRepository, dispatcherProvider)
    }

    /**
     * Returns a new use case per call rather than a shared one.
     */
    override fun get(): FetchBlikRecurringPaymentsUseCase =
        newInstance(blikRecurringPaymentsRepository.get(), dispatcherProvider.get())
}
