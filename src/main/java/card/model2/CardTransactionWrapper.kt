/*
 * Bundles a list of card transactions with an optional card, pagination and filter.
 */
package card.model2

import app.cards.model.CardModel
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.domain.model.pagination.PaginationModel

/**
 * When omitted, paginationModel is PaginationModel(true, null) rather than null, and keepOrder is
 * false.
 */
data class CardTransactionWrapper(
    val cardModel: CardModel? = null,
    val cardTransactions: List<CardTransactionModel>,
    val paginationModel: PaginationModel? = PaginationModel(true, null),
    val filter: BraveTecModel? = null,
    val keepOrder: Boolean = false
)
