/*
 * Dagger-style factory for GetCardNextSettlementDetailUseCase. create wraps the three providers
 * into a factory, newInstance builds the use case straight from resolved dependencies, and get
 * connects them by resolving each provider and handing the results to newInstance.
 */
package com.calnono.one.cards.domain.usecase.nextsettlement

import dagger.internal.Factory
import javax.inject.Provider
import app.card.faq.CardFaqSource
import cardoptions.CardOptionsSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetCardNextSettlementDetailUseCaseFactory(
    private val cardNextSettlementRepository: Provider<CardFaqSource>,
    private val cardDeeplinkProvider: Provider<CardOptionsSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCardNextSettlementDetailUseCase> {

    companion object {
        @JvmStatic
        fun create(
            cardNextSettlementRepository: Provider<CardFaqSource>,
            cardDeeplinkProvider: Provider<CardOptionsSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCardNextSettlementDetailUseCaseFactory {
            return GetCardNextSettlementDetailUseCaseFactory(
                cardNextSettlementRepository,
                cardDeeplinkProvider,
                dispatcherProvider
            )
        }

        /**
         * Arguments are passed by position as repository, options source, dispatcher provider;
         * keep this order in step with the use case constructor whenever either one changes.
         */
        @JvmStatic
        fun newInstance(
            cardNextSettlementRepository: CardFaqSource,
            cardDeeplinkProvider: CardOptionsSource,
            dispatcherProvider: DispatcherProvider
        ): GetCardNextSettlementDetailUseCase {
            return GetCardNextSettlementDetailUseCase(
                cardNextSettlementRepository,
                cardDeeplinkProvider,
                dispatcherProvider
            )
        }
    }

    /**
     * Resolves all three providers on each call, in constructor order, and returns a fresh use
     * case every time; nothing is cached in this factory.
     */
    override fun get(): GetCardNextSettlementDetailUseCase {
        return newInstance(
            cardNextSettlementRepository.get(),
            cardDeeplinkProvider.get(),
            dispatcherProvider.get()
        )
    }
}
