/*
 * Builds ChangeRecurringPaymentAliasNameUseCase instances for Dagger from two javax.inject
 * providers, one for the recurring transactions gateway and one for the dispatcher provider.
 * create wraps the providers in a factory, and each get() call pulls values from both providers
 * and hands them to newInstance.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import app.blik.BlikRecurringTransactionsGateway
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class ChangeRecurringPaymentAliasNameUseCaseFactory(
    private val recurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ChangeRecurringPaymentAliasNameUseCase> {

    companion object {
        @JvmStatic
        fun create(
            recurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): ChangeRecurringPaymentAliasNameUseCaseFactory =
            ChangeRecurringPaymentAliasNameUseCaseFactory(recurringPaymentsRepository, dispatcherProvider)

        /**
         * newInstance skips the providers and takes ready values, passing them to the use case
         * constructor in the same order, gateway first.
         */
        @JvmStatic
        fun newInstance(
            recurringPaymentsRepository: BlikRecurringTransactionsGateway,
            dispatcherProvider: DispatcherProvider,
        ): ChangeRecurringPaymentAliasNameUseCase =
            ChangeRecurringPaymentAliasNameUseCase(recurringPaymentsRepository, dispatcherProvider)
    }

    /**
     * get() does not cache: every call invokes both providers and constructs a new use case, so
     * any reuse depends on what the providers themselves return.
     */
    override fun get(): ChangeRecurringPaymentAliasNameUseCase =
        newInstance(recurringPaymentsRepository.get(), dispatcherProvider.get())
}
