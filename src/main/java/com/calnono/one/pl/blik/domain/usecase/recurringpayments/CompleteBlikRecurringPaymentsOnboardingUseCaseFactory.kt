/*
 * Supplies CompleteBlikRecurringPaymentsOnboardingUseCase objects to Dagger's graph. The factory
 * holds providers for the recurring transactions gateway and the dispatcher provider; create only
 * stores them, while get() resolves both and delegates construction to newInstance, which calls
 * the use case constructor directly.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class CompleteBlikRecurringPaymentsOnboardingUseCaseFactory(
    private val blikRecurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<CompleteBlikRecurringPaymentsOnboardingUseCase> {

    companion object {
        @JvmStatic
        fun create(
            blikRecurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): CompleteBlikRecurringPaymentsOnboardingUseCaseFactory =
            CompleteBlikRecurringPaymentsOnboardingUseCaseFactory(blikRecurringPaymentsRepository, dispatcherProvider)

        /**
         * Usable without providers when both dependencies are already at hand.
         */
        @JvmStatic
        fun newInstance(
            blikRecurringPaymentsRepository: BlikRecurringTransactionsGateway,
            dispatcherProvider: DispatcherProvider,
        ): CompleteBlikRecurringPaymentsOnboardingUseCase =
            CompleteBlikRecurringPaymentsOnboardingUseCase(blikRecurringPaymentsRepository, dispatcherProvider)
    }

    /**
     * Each call builds a separate use case from freshly resolved provider values; nothing is
     * memoised in the factory.
     */
    override fun get(): CompleteBlikRecurringPaymentsOnboardingUseCase =
        newInstance(blikRecurringPaymentsRepository.get(), dispatcherProvider.get())
}
