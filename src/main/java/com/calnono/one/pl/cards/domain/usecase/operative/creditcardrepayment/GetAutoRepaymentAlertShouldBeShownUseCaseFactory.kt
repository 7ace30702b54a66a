/*
 * Produces GetAutoRepaymentAlertShouldBeShownUseCase objects: create wraps the two providers in a
 * factory, get() resolves them, and newInstance passes the PaymentSelector first and the
 * DispatcherProvider second to the use case constructor.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import payment.PaymentSelector

class GetAutoRepaymentAlertShouldBeShownUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAutoRepaymentAlertShouldBeShownUseCase> {
    /**
     * No instance is kept between calls; each get() resolves both providers and builds a fresh use
     * case.
     */
    override fun get(): GetAutoRepaymentAlertShouldBeShownUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetAutoRepaymentAlertShouldBeShownUseCaseFactory {
            return GetAutoRepaymentAlertShouldBeShownUseCaseFactory(
                repository = repository,
                dispatcherProvider = dispatcherProvider
            )
        }

        /**
         * Usable without any provider when both dependencies are already in hand.
         */
        @JvmStatic
        fun newInstance(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): GetAutoRepaymentAlertShouldBeShownUseCase {
            return GetAutoRepaymentAlertShouldBeShownUseCase(repository, dispatcherProvider)
        }
    }
}
