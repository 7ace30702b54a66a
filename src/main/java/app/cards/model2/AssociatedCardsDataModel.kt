/*
 * Holds one card with its contract key, isAdditional flag and next-settlement transactions.
 */
package app.cards.model2

import app.cards.model.CardModel

data class AssociatedCardsDataModel(
    val cardModel: CardModel,
    val contractPK: String,
    val isAdditional: Boolean,
    val transactions: List<NextSettlementTransactionModel>
)
