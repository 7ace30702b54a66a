/*
 * Models the card-transactions screen as a sealed set of states, from Initial and Loading to four
 * failure cases. getCardId derives a card id only from the two failures that carry a CardModel,
 * and returns null for every other state.
 */
package card.transaction.state

import app.cards.model.CardModel
import com.calnono.one.cards.domain.model.filter.BraveTecModel

sealed interface CardTransactionsState {
    /**
     * The when is exhaustive, so a new state needs a branch here; a null cardModel also yields
     * null.
     */
    fun getCardId(): String? = when (this) {
        Initial, Loading -> null
        is NextSettlementsFailure -> null
        is CardTransactionDoesNotExist -> cardModel?.id
        is CardTransactionsRequestError -> cardModel?.id
        is ServerError -> null
    }

    data object Initial : CardTransactionsState

    data object Loading: CardTransactionsState

    data class CardTransactionsRequestError(
        var cardModel: CardModel? = null,
        var filter: BraveTecModel? = null,
    ) : CardTransactionsState

    data class CardTransactionDoesNotExist(
        val cardModel: CardModel?,
        val filter: BraveTecModel?
    ) : CardTransactionsState

    data class NextSettlementsFailure(
        var code: String,
        var message: String,
    ) : CardTransactionsState

    data class ServerError(val code: String, val message: String) : CardTransactionsState
}
