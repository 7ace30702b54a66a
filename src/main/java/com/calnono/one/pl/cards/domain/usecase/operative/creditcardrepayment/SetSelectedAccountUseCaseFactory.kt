/*
 * Builds SetSelectedAccountUseCase instances for dependency injection: get() resolves the
 * PaymentSelector and DispatcherProvider providers on every call and passes the results to
 * createUseCase, so each call yields a new use case. create wraps the two providers in a factory,
 * while createUseCase builds a use case directly from values that are already resolved.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import payment.PaymentSelector
import javax.inject.Provider

class SetSelectedAccountUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetSelectedAccountUseCase> {

    override fun get(): SetSelectedAccountUseCase =
        createUseCase(repository.get(), dispatcherProvider.get())

    companion object SetSelectedAccountUseCaseFactoryCompanion {
        // Marked @JvmStatic so Java callers can reach create without going through the companion
        // instance.
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetSelectedAccountUseCaseFactory =
            SetSelectedAccountUseCaseFactory(repository, dispatcherProvider)

        fun createUseCase(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): SetSelectedAccountUseCase =
            SetSelectedAccountUseCase(repository, dispatcherProvider)
    }
}
