/*
 * Mutable holder pairing a card with a card transaction, where both start null.
 */
package easypay.model

import app.cards.model.CardModel
import card.model2.CardTransactionModel

class EasyPayData(
    var state: CardModel? = null,
    var config: CardTransactionModel? = null
)
