/*
 * Groups a card's transactions with its holder name and optional pagination for one PDF.
 */
package card.model2

import app.cards.model.CardModel
import com.calnono.one.domain.model.pagination.PaginationModel

data class CardTransactionPdfModel(
    var cardTransactions: List<CardTransactionModel>,
    var cardModel: CardModel,
    var holder: String,
    val paginationModel: PaginationModel?
)
