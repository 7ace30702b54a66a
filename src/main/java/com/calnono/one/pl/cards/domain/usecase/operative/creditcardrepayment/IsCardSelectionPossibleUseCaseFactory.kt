/*
 * Provides IsCardSelectionPossibleUseCase: create wraps a PaymentSelector provider and a
 * DispatcherProvider provider in a factory, and get() resolves both and passes them to newInstance
 * for construction.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import payment.PaymentSelector

class IsCardSelectionPossibleUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IsCardSelectionPossibleUseCase> {
    /**
     * A new use case comes back from every call, built from freshly resolved dependencies.
     */
    override fun get(): IsCardSelectionPossibleUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): IsCardSelectionPossibleUseCaseFactory {
            return IsCardSelectionPossibleUseCaseFactory(
                repository = repository,
                dispatcherProvider = dispatcherProvider
            )
        }

        /**
         * Builds the use case directly from resolved values without going through any provider.
         */
        @JvmStatic
        fun newInstance(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): IsCardSelectionPossibleUseCase {
            return IsCardSelectionPossibleUseCase(repository, dispatcherProvider)
        }
    }
}
