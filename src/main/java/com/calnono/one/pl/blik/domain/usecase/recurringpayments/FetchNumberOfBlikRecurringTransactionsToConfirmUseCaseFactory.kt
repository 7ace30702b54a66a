/*
 * Provides FetchNumberOfBlikRecurringTransactionsToConfirmUseCase through Dagger's Factory
 * interface. It keeps two providers, one for the recurring transactions gateway and one for the
 * dispatcher provider, and get() resolves both before handing them to newInstance, which invokes
 * the use case constructor with the gateway first and the dispatcher provider second.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class FetchNumberOfBlikRecurringTransactionsToConfirmUseCaseFactory(
    private val blikRecurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FetchNumberOfBlikRecurringTransactionsToConfirmUseCase> {

    companion object {
        @JvmStatic
        fun create(
            blikRecurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): FetchNumberOfBlikRecurringTransactionsToConfirmUseCaseFactory =
            FetchNumberOfBlikRecurringTransactionsToConfirmUseCaseFactory(blikRecurringPaymentsRepository, dispatcherProvider)

        /**
         * newInstance is the direct path for callers that already hold resolved dependencies and
         * need no factory at all.
         */
        @JvmStatic
        fun newInstance(
            blikRecurringPaymentsRepository: BlikRecurringTransactionsGateway,
            dispatcherProvider: DispatcherProvider,
        ): FetchNumberOfBlikRecurringTransactionsToConfirmUseCase =
            FetchNumberOfBlikRecurringTransactionsToConfirmUseCase(blikRecurringPaymentsRepository, dispatcherProvider)
    }

    override fun get(): FetchNumberOfBlikRecurringTransactionsToConfirmUseCase =
        newInstance(blikRecurringPaymentsRepository.get(), dispatcherProvider.get())
}
