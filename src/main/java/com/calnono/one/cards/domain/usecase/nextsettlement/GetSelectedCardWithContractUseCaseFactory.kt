/*
 * Dagger-style factory for GetSelectedCardWithContractUseCase. create wraps the FAQ source, cards
 * repository and dispatcher providers into a factory, newInstance calls the constructor directly
 * with resolved values, and get ties them together by resolving every provider and passing the
 * results to newInstance.
 */
package com.calnono.one.cards.domain.usecase.nextsettlement

import dagger.internal.Factory
import javax.inject.Provider
import app.card.faq.CardFaqSource
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetSelectedCardWithContractUseCaseFactory(
    private val cardNextSettlementRepository: Provider<CardFaqSource>,
    private val cardsRepository: Provider<IxraRioRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetSelectedCardWithContractUseCase> {

    companion object {
        @JvmStatic
        fun create(
            cardNextSettlementRepository: Provider<CardFaqSource>,
            cardsRepository: Provider<IxraRioRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetSelectedCardWithContractUseCaseFactory {
            return GetSelectedCardWithContractUseCaseFactory(
                cardNextSettlementRepository,
                cardsRepository,
                dispatcherProvider
            )
        }

        /**
         * Arguments go to the constructor by position: FAQ source, cards repository, dispatcher
         * provider. The two repository types differ, so a swap fails to compile.
         */
        @JvmStatic
        fun newInstance(
            cardNextSettlementRepository: CardFaqSource,
            cardsRepository: IxraRioRepository,
            dispatcherProvider: DispatcherProvider
        ): GetSelectedCardWithContractUseCase {
            return GetSelectedCardWithContractUseCase(
                cardNextSettlementRepository,
                cardsRepository,
                dispatcherProvider
            )
        }
    }

    /**
     * Each call resolves all three providers in constructor order and returns a new use case
     * instance.
     */
    override fun get(): GetSelectedCardWithContractUseCase {
        return newInstance(
            cardNextSettlementRepository.get(),
            cardsRepository.get(),
            dispatcherProvider.get()
        )
    }
}
