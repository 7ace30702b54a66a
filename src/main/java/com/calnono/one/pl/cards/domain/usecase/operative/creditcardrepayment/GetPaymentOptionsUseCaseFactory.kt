/*
 * Builds GetPaymentOptionsUseCase on demand: the factory holds providers for the PaymentSelector
 * and DispatcherProvider, and get() resolves both and delegates to newInstance.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import payment.PaymentSelector

class GetPaymentOptionsUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetPaymentOptionsUseCase> {
    /**
     * A fresh use case per call, built from whatever the two providers return at that moment.
     */
    override fun get(): GetPaymentOptionsUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Only wraps the providers; no dependency is resolved until get() runs.
         */
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetPaymentOptionsUseCaseFactory {
            return GetPaymentOptionsUseCaseFactory(repository = repository, dispatcherProvider = dispatcherProvider)
        }

        /**
         * Direct construction path for callers that already hold both dependencies.
         */
        @JvmStatic
        fun newInstance(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): GetPaymentOptionsUseCase {
            return GetPaymentOptionsUseCase(repository, dispatcherProvider)
        }
    }
}
