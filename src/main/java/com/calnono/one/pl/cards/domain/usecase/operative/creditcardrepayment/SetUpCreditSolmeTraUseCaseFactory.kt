/*
 * Produces SetUpCreditSolmeTraUseCase objects for injection: the factory stores only the two
 * providers, and get() resolves both of them each time before handing construction to
 * createUseCase.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import payment.PaymentSelector
import javax.inject.Provider

/**
 * Returns a new SetUpCreditSolmeTraUseCase per get(); the factory keeps no instance.
 */
class SetUpCreditSolmeTraUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetUpCreditSolmeTraUseCase> {

    override fun get(): SetUpCreditSolmeTraUseCase =
        createUseCase(repository.get(), dispatcherProvider.get())

    companion object SetUpCreditSolmeTraUseCaseFactoryCompanion {
        // Gives the same result as calling the constructor, and because it is @JvmStatic, Java can
        // call it as a static method.
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetUpCreditSolmeTraUseCaseFactory =
            SetUpCreditSolmeTraUseCaseFactory(repository, dispatcherProvider)

        // Use this when the PaymentSelector and DispatcherProvider are already in hand and no
        // provider lookup is wanted.
        fun createUseCase(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): SetUpCreditSolmeTraUseCase =
            SetUpCreditSolmeTraUseCase(repository, dispatcherProvider)
    }
}
