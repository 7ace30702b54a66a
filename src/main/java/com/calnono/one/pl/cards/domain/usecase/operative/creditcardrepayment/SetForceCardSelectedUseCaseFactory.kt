/*
 * Creates SetForceCardSelectedUseCase for dependency injection: the factory stores a
 * PaymentSelector provider and a DispatcherProvider provider, and get() resolves them and
 * delegates to newInstance.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import payment.PaymentSelector

class SetForceCardSelectedUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetForceCardSelectedUseCase> {
    /**
     * Both providers are consulted per call, so no use case is reused between calls.
     */
    override fun get(): SetForceCardSelectedUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Only wraps the providers; nothing is resolved while the factory is created.
         */
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetForceCardSelectedUseCaseFactory {
            return SetForceCardSelectedUseCaseFactory(
                repository = repository,
                dispatcherProvider = dispatcherProvider
            )
        }

        /**
         * Direct construction path for callers that already hold both dependencies.
         */
        @JvmStatic
        fun newInstance(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): SetForceCardSelectedUseCase {
            return SetForceCardSelectedUseCase(repository, dispatcherProvider)
        }
    }
}
