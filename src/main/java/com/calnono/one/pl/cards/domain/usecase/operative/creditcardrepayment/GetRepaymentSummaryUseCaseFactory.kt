/*
 * Hands out GetRepaymentSummaryUseCase instances: create stores a PaymentSelector provider and a
 * DispatcherProvider provider, and get() resolves them and passes them through newInstance to the
 * constructor.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import payment.PaymentSelector

class GetRepaymentSummaryUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetRepaymentSummaryUseCase> {
    /**
     * Each call resolves both providers and returns a separate use case; no result is cached in
     * this factory.
     */
    override fun get(): GetRepaymentSummaryUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetRepaymentSummaryUseCaseFactory {
            return GetRepaymentSummaryUseCaseFactory(repository = repository, dispatcherProvider = dispatcherProvider)
        }

        /**
         * Takes resolved values only, so it needs no provider and performs no lookup.
         */
        @JvmStatic
        fun newInstance(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): GetRepaymentSummaryUseCase {
            return GetRepaymentSummaryUseCase(repository, dispatcherProvider)
        }
    }
}
