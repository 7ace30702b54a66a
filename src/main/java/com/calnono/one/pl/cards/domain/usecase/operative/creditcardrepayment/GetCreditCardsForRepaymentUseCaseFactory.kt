/*
 * Feeds GetCreditCardsForRepaymentUseCase to Dagger: get() resolves the selector and dispatcher
 * providers, newInstance calls the use case constructor with them, and create only stores the
 * providers in a new factory.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import payment.PaymentSelector

/**
 * The selector provider is named creditSolmeTraRepository here, and the parameter names in
 * create and newInstance follow it.
 */
class GetCreditCardsForRepaymentUseCaseFactory(
    private val creditSolmeTraRepository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCreditCardsForRepaymentUseCase> {
    /**
     * Resolves creditSolmeTraRepository before dispatcherProvider, then builds a new use case on
     * each call.
     */
    override fun get(): GetCreditCardsForRepaymentUseCase {
        return newInstance(creditSolmeTraRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            creditSolmeTraRepository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCreditCardsForRepaymentUseCaseFactory {
            return GetCreditCardsForRepaymentUseCaseFactory(
                creditSolmeTraRepository = creditSolmeTraRepository,
                dispatcherProvider = dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            creditSolmeTraRepository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): GetCreditCardsForRepaymentUseCase {
            // Arguments go positionally with the selector first; since the two parameter types
            // differ, a mismatched order fails to compile rather than mixing the dependencies up.
            return GetCreditCardsForRepaymentUseCase(creditSolmeTraRepository, dispatcherProvider)
        }
    }
}
