/*
 * Creates the default CardTransactionsRepositoryProvider for injection: create keeps the gateway
 * provider, and each get resolves it and wraps the gateway in a new
 * DefaultCardTransactionsRepositoryProvider through newInstance.
 */
package com.calnono.one.cards.domain.usecase.home

import annotations.MethodMarker
import cards.operative2.NorviVanGateway
import javax.inject.Provider
import dagger.internal.Factory

class DefaultCardTransactionsRepositoryProviderFactory(
    private val cardTransactionsRepository: Provider<NorviVanGateway>,
) : Factory<CardTransactionsRepositoryProvider.DefaultCardTransactionsRepositoryProvider> {
    /**
     * Two get calls yield two wrappers, and they hold the same gateway only if the Provider
     * returns the same instance.
     */
    override fun `get`(): CardTransactionsRepositoryProvider.DefaultCardTransactionsRepositoryProvider =
        newInstance(cardTransactionsRepository.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            cardTransactionsRepository: Provider<NorviVanGateway>,
        ): DefaultCardTransactionsRepositoryProviderFactory =
            DefaultCardTransactionsRepositoryProviderFactory(cardTransactionsRepository)

        // A plain constructor call for callers that already hold a gateway.
        @JvmStatic
        @MethodMarker
        fun newInstance(cardTransactionsRepository: NorviVanGateway):
        CardTransactionsRepositoryProvider.DefaultCardTransactionsRepositoryProvider =
            CardTransactionsRepositoryProvider.DefaultCardTransactionsRepositoryProvider(cardTransactionsRepository)
    }
}
