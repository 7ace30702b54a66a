/*
 * Creates a SetSelectedPaymentDateUseCase whenever get() is called, taking the PaymentSelector and
 * DispatcherProvider from their providers at that moment rather than when the factory is built.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import payment.PaymentSelector
import javax.inject.Provider

class SetSelectedPaymentDateUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetSelectedPaymentDateUseCase> {

    /**
     * get() keeps nothing between calls, and it hands construction to createUseCase so both paths
     * build the use case the same way.
     */
    override fun get(): SetSelectedPaymentDateUseCase =
        createUseCase(repository.get(), dispatcherProvider.get())

    companion object SetSelectedPaymentDateUseCaseFactoryCompanion {
        // Only create is marked @JvmStatic, so Java code must call createUseCase through the named
        // companion.
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetSelectedPaymentDateUseCaseFactory =
            SetSelectedPaymentDateUseCaseFactory(repository, dispatcherProvider)

        fun createUseCase(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): SetSelectedPaymentDateUseCase =
            SetSelectedPaymentDateUseCase(repository, dispatcherProvider)
    }
}
