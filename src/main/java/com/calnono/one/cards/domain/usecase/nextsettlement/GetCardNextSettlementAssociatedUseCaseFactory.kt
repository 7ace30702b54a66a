/*
 * Dagger-style factory for GetCardNextSettlementAssociatedUseCase. create wraps the two providers
 * into a factory, newInstance calls the use case constructor with already resolved dependencies,
 * and get joins the two by resolving both providers and passing the results to newInstance.
 */
package com.calnono.one.cards.domain.usecase.nextsettlement

import dagger.internal.Factory
import javax.inject.Provider
import app.card.faq.CardFaqSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetCardNextSettlementAssociatedUseCaseFactory(
    private val cardNextSettlementRepository: Provider<CardFaqSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCardNextSettlementAssociatedUseCase> {

    companion object {
        @JvmStatic
        fun create(
            cardNextSettlementRepository: Provider<CardFaqSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCardNextSettlementAssociatedUseCaseFactory {
            return GetCardNextSettlementAssociatedUseCaseFactory(
                cardNextSettlementRepository,
                dispatcherProvider
            )
        }

        /**
         * Arguments go to the constructor in order, repository first and dispatcher provider
         * second; the two types differ, so a swap fails to compile instead of misbehaving.
         */
        @JvmStatic
        fun newInstance(
            cardNextSettlementRepository: CardFaqSource,
            dispatcherProvider: DispatcherProvider
        ): GetCardNextSettlementAssociatedUseCase {
            return GetCardNextSettlementAssociatedUseCase(
                cardNextSettlementRepository,
                dispatcherProvider
            )
        }
    }

    /**
     * Every call builds a new use case; whether its dependencies are shared depends only on what
     * each Provider returns.
     */
    override fun get(): GetCardNextSettlementAssociatedUseCase {
        return newInstance(cardNextSettlementRepository.get(), dispatcherProvider.get())
    }
}
