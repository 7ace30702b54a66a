/*
 * Creates GetShowAutomaticRepaymentEncouragementUseCase through Dagger: the factory keeps two
 * providers, get() resolves the PaymentSelector and the DispatcherProvider, and newInstance passes
 * them to the use case constructor in that order.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import payment.PaymentSelector

class GetShowAutomaticRepaymentEncouragementUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetShowAutomaticRepaymentEncouragementUseCase> {
    /**
     * Resolves the selector first and the dispatcher provider second, building a new use case
     * every time.
     */
    override fun get(): GetShowAutomaticRepaymentEncouragementUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Builds the factory from providers alone, so constructing it does not create a
         * PaymentSelector.
         */
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetShowAutomaticRepaymentEncouragementUseCaseFactory {
            return GetShowAutomaticRepaymentEncouragementUseCaseFactory(
                repository = repository,
                dispatcherProvider = dispatcherProvider
            )
        }

        /**
         * Shared by get() and any caller holding both dependencies already.
         */
        @JvmStatic
        fun newInstance(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): GetShowAutomaticRepaymentEncouragementUseCase {
            return GetShowAutomaticRepaymentEncouragementUseCase(repository, dispatcherProvider)
        }
    }
}
