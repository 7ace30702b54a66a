/*
 * Produces FetchBlikRecurringTransactionsToConfirmUseCase for dependency injection: the two stored
 * providers are resolved inside get(), and the resulting gateway and dispatcher provider pass
 * through newInstance into the use case constructor. The static create and newInstance entry
 * points let callers build either the factory or the use case without an existing factory
 * instance.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class FetchBlikRecurringTransactionsToConfirmUseCaseFactory(
    private val blikRecurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FetchBlikRecurringTransactionsToConfirmUseCase> {

    companion object {
        @JvmStatic
        fun create(
            blikRecurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): FetchBlikRecurringTransactionsToConfirmUseCaseFactory =
            FetchBlikRecurringTransactionsToConfirmUseCaseFactory(blikRecurringPaymentsRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            blikRecurringPaymentsRepository: BlikRecurringTransactionsGateway,
            dispatcherProvider: DispatcherProvider,
        ): FetchBlikRecurringTransactionsToConfirmUseCase =
            FetchBlikRecurringTransactionsToConfirmUseCase(blikRecurringPaymentsRepository, dispatcherProvider)
    }

    /**
     * Provider lookups happen on every call, so two calls can receive different gateway objects if
     * the providers return different ones.
     */
    override fun get(): FetchBlikRecurringTransactionsToConfirmUseCase =
        newInstance(blikRecurringPaymentsRepository.get(), dispatcherProvider.get())
}
