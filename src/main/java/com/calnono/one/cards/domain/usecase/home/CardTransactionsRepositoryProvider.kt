/*
 * Exposes a NorviVanGateway through a provider interface; the default implementation, bound in
 * AppScope, returns the same gateway it was constructed with on every call.
 */
package com.calnono.one.cards.domain.usecase.home

import com.squareup.anvil.annotations.ContributesBinding
import cards.operative2.NorviVanGateway
import injection.config.AppScope
interface CardTransactionsRepositoryProvider {
    fun getCardTransactionsRepository(): NorviVanGateway

    @AppScope
    @ContributesBinding(AppScope::class)
    class DefaultCardTransactionsRepositoryProvider(
        private val cardTransactionsRepository: NorviVanGateway
    ) : CardTransactionsRepositoryProvider {
        override fun getCardTransactionsRepository(): NorviVanGateway =
            cardTransactionsRepository
    }
}
