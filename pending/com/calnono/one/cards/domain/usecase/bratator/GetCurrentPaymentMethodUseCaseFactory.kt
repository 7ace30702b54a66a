/*
 * A Dagger factory that builds GetCurrentPaymentMethodUseCase from Providers for the settlement
 * source and the dispatcher provider. Each get() call asks both providers for a value and hands
 * them to newInstance, so each call returns a new use case.
 */
package com.calnono.one.cards.domain.usecase.bratator

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import card.settlement.CardNextSettlementSource

/**
 * The constructor is internal, so code outside the module goes through create.
 */
class GetCurrentPaymentMethodUseCaseFactory internal constructor(
    private val repositoryProvider: Provider<CardNextSettlementSource>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetCurrentPaymentMethodUseCase?> {
    override fun `get`(): GetCurrentPaymentMethodUseCase {
        return newInstance(
            repositoryProvider.get(),
            dispatcherProviderProvider.get()
        )
    }

    companion object {
        /**
         * Only wraps the two providers; no value is requested from them until get() is called.
         */
        @JvmStatic
        fun create(
            cardBrataTorRepository: Provider<CardNextSettlementSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCurrentPaymentMethodUseCaseFactory {
            return GetCurrentPaymentMethodUseCaseFactory(
                cardBrataTorRepository,
                dispatcherProvider
            )
        }

        /**
         * Builds the use case directly from ready values and backs get().
         */
        @JvmStatic
        fun newInstance(
            cardBrataTorRepository: CardNextSettlementSource,
            dispatcherProvider: DispatcherProvider
        ): GetCurrentPaymentMethodUseCase {
            return GetCurrentPaymentMethodUseCase(
                cardBrataTorRepository,
                dispatcherProvider
            )
        }
    }
}
