/*
 * Looks up a card movement detail cache-first. The local source is checked by transaction id
 * alone. Only on a miss is the remote service called with both the card id and the transaction id.
 * A successful remote result is saved locally before it is returned, while failures are returned
 * without being stored.
 */
package cards.movement.repository

import app.core.result.Result2 as Result
import app.core.result.success
import app.network.ErrorResponse
import cards.movement.CardMovementDetailService
import cards.movement.CardMovementDetailRepository as OmniCardsLocalDataSource
import com.calnono.one.cards.data.dto.response.CardMovementDetailV2DTO

@injection.config.AppScope
class CardMovementDetailRepository(
    private val omniCardMovementsRemoteDataSource: CardMovementDetailService,
    private val omniCardsLocalDataSource: OmniCardsLocalDataSource
) {

    /**
     * Only one caller at a time runs the check, fetch and save sequence on this instance, so those
     * steps never interleave between threads.
     */
    @Synchronized
    fun getMovementDetail(cardId: String, cardTransactionId: String): Result<CardMovementDetailV2DTO, ErrorResponse> {
        val cachedTransaction = omniCardsLocalDataSource.getMovementDetail(cardTransactionId)

        if (cachedTransaction != null) {
            return cachedTransaction.success()
        }

        return when (val result = omniCardMovementsRemoteDataSource.fetchMovementDetail(cardId, cardTransactionId)) {
            is Result.Success -> {
                omniCardsLocalDataSource.saveMovementDetail(result.data)
                result
            }

            else -> result
        }
    }
}
