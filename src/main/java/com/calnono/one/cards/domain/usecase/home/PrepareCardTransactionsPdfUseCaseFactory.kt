/*
 * Supplies PrepareCardTransactionsPdfUseCase from a card repository, two NorviVanGateway providers
 * and a dispatcher provider. get() resolves all four on each call and passes them to newInstance,
 * which calls the use case constructor, so no use case outlives one call. The static create builds
 * the factory from the same four providers, in the same order.
 */
package com.calnono.one.cards.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import cards.operative2.NorviVanGateway
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * cardTransactionsRepository and cardPendingTransaction are both NorviVanGateway. Swapping
 * them anywhere in this file still compiles but hands each role the other's provider.
 */
class PrepareCardTransactionsPdfUseCaseFactory(
    private val cardsRepository: Provider<IxraRioRepository>,
    private val cardTransactionsRepository: Provider<NorviVanGateway>,
    private val cardPendingTransaction: Provider<NorviVanGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PrepareCardTransactionsPdfUseCase> {
    /**
     * The two NorviVanGateway providers are asked separately on each call; whether they give the
     * same object depends on how each is bound.
     */
    override fun get(): PrepareCardTransactionsPdfUseCase = newInstance(
        cardsRepository.get(),
        cardTransactionsRepository.get(),
        cardPendingTransaction.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            cardsRepository: Provider<IxraRioRepository>,
            cardTransactionsRepository: Provider<NorviVanGateway>,
            cardPendingTransaction: Provider<NorviVanGateway>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): PrepareCardTransactionsPdfUseCaseFactory = PrepareCardTransactionsPdfUseCaseFactory(
            cardsRepository,
            cardTransactionsRepository,
            cardPendingTransaction,
            dispatcherProvider
        )

        // The role names end here. The use case constructor receives the two gateways only by
        // their position, second and third.
        @JvmStatic
        fun newInstance(
            cardsRepository: IxraRioRepository,
            cardTransactionsRepository: NorviVanGateway,
            cardPendingTransaction: NorviVanGateway,
            dispatcherProvider: DispatcherProvider
        ): PrepareCardTransactionsPdfUseCase = PrepareCardTransactionsPdfUseCase(
            cardsRepository,
            cardTransactionsRepository,
            cardPendingTransaction,
            dispatcherProvider
        )
    }
}
