/*
 * Supplies SetSolmeTraAmountUseCase to Dagger: create builds the factory around a PaymentSelector
 * provider and a DispatcherProvider provider, and get() resolves them and hands them to
 * newInstance, which calls the constructor with the selector first.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import payment.PaymentSelector

/**
 * Dagger factory for SetSolmeTraAmountUseCase. Providers are kept unresolved until get().
 */
class SetSolmeTraAmountUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetSolmeTraAmountUseCase> {
    override fun get(): SetSolmeTraAmountUseCase {
        // Every call produces a new SetSolmeTraAmountUseCase from newly resolved
        // dependencies.
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Static entry point that stores the two providers without calling either of them.
         */
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetSolmeTraAmountUseCaseFactory {
            return SetSolmeTraAmountUseCaseFactory(
                repository = repository,
                dispatcherProvider = dispatcherProvider
            )
        }

        /**
         * Needs no provider; takes both dependencies already resolved and constructs the use case.
         */
        @JvmStatic
        fun newInstance(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): SetSolmeTraAmountUseCase {
            return SetSolmeTraAmountUseCase(repository, dispatcherProvider)
        }
    }
}
