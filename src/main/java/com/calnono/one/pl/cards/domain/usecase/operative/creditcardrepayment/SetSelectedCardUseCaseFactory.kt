/*
 * Supplies SetSelectedCardUseCase objects to the injection graph: each get() asks both providers
 * for a PaymentSelector and a DispatcherProvider and hands them to createUseCase, which constructs
 * a fresh use case. Whether the two dependencies are shared between calls depends on how their
 * providers are bound, not on this class.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import payment.PaymentSelector
import javax.inject.Provider

class SetSelectedCardUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetSelectedCardUseCase> {

    override fun get(): SetSelectedCardUseCase =
        createUseCase(repository.get(), dispatcherProvider.get())

    companion object SetSelectedCardUseCaseFactoryCompanion {
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetSelectedCardUseCaseFactory =
            SetSelectedCardUseCaseFactory(repository, dispatcherProvider)

        fun createUseCase(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): SetSelectedCardUseCase =
            SetSelectedCardUseCase(repository, dispatcherProvider)
    }
}
