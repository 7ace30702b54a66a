/*
 * Creates GetAccountsToBeRepaidUseCase for dependency injection, keeping a PaymentSelector
 * provider and a DispatcherProvider provider and resolving them only inside get(), which then
 * hands construction to the static newInstance.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import payment.PaymentSelector

class GetAccountsToBeRepaidUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAccountsToBeRepaidUseCase> {
    /**
     * Returns a new use case on each call; the selector is resolved before the dispatcher
     * provider, following argument order.
     */
    override fun get(): GetAccountsToBeRepaidUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Static entry point that only stores the two providers; nothing is resolved here.
         */
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetAccountsToBeRepaidUseCaseFactory {
            return GetAccountsToBeRepaidUseCaseFactory(
                repository = repository,
                dispatcherProvider = dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): GetAccountsToBeRepaidUseCase {
            return GetAccountsToBeRepaidUseCase(repository, dispatcherProvider)
        }
    }
}
