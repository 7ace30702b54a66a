/*
 * Builds GetSolmeTraSelectionUseCase for Dagger from a PaymentSelector provider and a
 * DispatcherProvider provider; get() resolves them and routes through newInstance, so both ways of
 * obtaining the use case construct it the same way.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import payment.PaymentSelector

/**
 * Dagger factory for GetSolmeTraSelectionUseCase. Construction stays cheap because no
 * provider is touched here.
 */
class GetSolmeTraSelectionUseCaseFactory(
    private val repository: Provider<PaymentSelector>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetSolmeTraSelectionUseCase> {
    override fun get(): GetSolmeTraSelectionUseCase {
        // A separate GetSolmeTraSelectionUseCase comes back from each call, never a cached
        // one.
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Only stores the providers; resolving waits for get(), so building the factory does not
         * build a PaymentSelector.
         */
        @JvmStatic
        fun create(
            repository: Provider<PaymentSelector>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetSolmeTraSelectionUseCaseFactory {
            return GetSolmeTraSelectionUseCaseFactory(
                repository = repository,
                dispatcherProvider = dispatcherProvider
            )
        }

        /**
         * The selector and dispatcher are handed to the constructor as given; this method does no
         * resolving of its own.
         */
        @JvmStatic
        fun newInstance(
            repository: PaymentSelector,
            dispatcherProvider: DispatcherProvider
        ): GetSolmeTraSelectionUseCase {
            return GetSolmeTraSelectionUseCase(repository, dispatcherProvider)
        }
    }
}
