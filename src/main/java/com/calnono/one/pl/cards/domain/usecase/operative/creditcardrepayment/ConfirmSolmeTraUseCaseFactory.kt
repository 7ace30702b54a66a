/*
 * Supplies ConfirmSolmeTraUseCase to Dagger: get() resolves the PaymentSelector and
 * DispatcherProvider providers and passes them to newInstance, while the static create only wraps
 * two providers in a new factory.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import payment.PaymentSelector

/**
 * Dagger factory for ConfirmSolmeTraUseCase. It holds providers, not instances, so nothing is
 * resolved until get() is called.
 */
class ConfirmSolmeTraUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmSolmeTraUseCase> {
    /**
     * Both providers are read again on every call, so whether the same PaymentSelector is reused
     * is decided by how its provider is bound, not here.
     */
    override fun get(): ConfirmSolmeTraUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ConfirmSolmeTraUseCaseFactory {
            return ConfirmSolmeTraUseCaseFactory(repository = repository, dispatcherProvider = dispatcherProvider)
        }

        /**
         * Takes already resolved values, so the use case can be built with no providers at all.
         */
        @JvmStatic
        fun newInstance(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): ConfirmSolmeTraUseCase {
            return ConfirmSolmeTraUseCase(repository, dispatcherProvider)
        }
    }
}
