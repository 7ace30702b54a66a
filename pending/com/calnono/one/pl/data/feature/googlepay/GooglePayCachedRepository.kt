/*
 * Decides whether a card, found by virtual PAN, is active by pushing its token references to the
 * tap-and-pay remote source and caching that Boolean per id. Both public methods lock one map, so
 * clearCache makes the next isCardActive call push again.
 */
package com.calnono.one.pl.data.feature.googlepay

import app.cards.repository.CardRepository
import com.calnono.one.pl.contactlesspayment.googlepay.data.remote.TapAndPayRemoteDataSource
import injection.config.AppScope
import kotlinx.coroutines.runBlocking
import torlatra.CardNetworkResolver

@AppScope
class GooglePayCachedRepository(
    private val cardsLocalDataSource: CardRepository,
    private val tapAndPayRemoteDataSource: TapAndPayRemoteDataSource,
    private val tapAndPayCardTokenProviderMapper: CardNetworkResolver
) {

    private val activeCardCache = mutableMapOf<String, Boolean>()

    fun clearCache() {
        synchronized(activeCardCache) {
            activeCardCache.clear()
        }
    }

    fun isCardActive(id: String): Boolean {
        synchronized(activeCardCache) {
            return activeCardCache.getOrPut(id) {
                // Cards without token references count as inactive and are not cached
                val cardRef = readCardTokens(id)
                    ?: return false

                // Runs while the map lock is held, so other callers of either method wait for the
                // push; whatever it returns, false included, is cached for this id.
                runBlocking { pushTokensToRemote(id, cardRef) }
            }
        }
    }

    private suspend fun pushTokensToRemote(id: String, cardTokens: List<String>): Boolean =
        tapAndPayRemoteDataSource.pushTokens(
            tapAndPayCardTokenProviderMapper.resolveNetworkId(id), cardTokens
        )

    /**
     * Null when no card matches, its token reference is null or the list is empty.
     */
    private fun readCardTokens(id: String): List<String>? =
        cardsLocalDataSource.findCardByVirtualPan(id)?.cardTokenRef?.takeIf { it.isNotEmpty() }
}
