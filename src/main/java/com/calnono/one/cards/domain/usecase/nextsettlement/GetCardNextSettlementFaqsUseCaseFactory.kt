/*
 * Dagger-style factory for GetCardNextSettlementFaqsUseCase. create wraps the repository and
 * dispatcher providers into a factory, newInstance calls the constructor with resolved values, and
 * get links them by resolving both providers and passing the results to newInstance.
 */
package com.calnono.one.cards.domain.usecase.nextsettlement

import dagger.internal.Factory
import javax.inject.Provider
import app.card.faq.CardFaqSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetCardNextSettlementFaqsUseCaseFactory(
    private val cardNextSettlementRepository: Provider<CardFaqSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCardNextSettlementFaqsUseCase> {

    companion object {
        @JvmStatic
        fun create(
            cardNextSettlementRepository: Provider<CardFaqSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCardNextSettlementFaqsUseCaseFactory {
            return GetCardNextSettlementFaqsUseCaseFactory(
                cardNextSettlementRepository,
                dispatcherProvider
            )
        }

        /**
         * Usable without Dagger when the dependencies are already at hand; the argument order
         * mirrors the constructor.
         */
        @JvmStatic
        fun newInstance(
            cardNextSettlementRepository: CardFaqSource,
            dispatcherProvider: DispatcherProvider
        ): GetCardNextSettlementFaqsUseCase {
            return GetCardNextSettlementFaqsUseCase(
                cardNextSettlementRepository,
                dispatcherProvider
            )
        }
    }

    /**
     * Each call resolves both providers again and builds a new use case.
     */
    override fun get(): GetCardNextSettlementFaqsUseCase {
        return newInstance(cardNextSettlementRepository.get(), dispatcherProvider.get())
    }
}
