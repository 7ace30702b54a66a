/*
 * Holds the chosen card together with its CVV and PAN, which are filled in later.
 */
package norvivan

import app.cards.model.CardModel

data class CardCvvPanOperative(
    val selectedCard: CardModel,
    var cvv: String? = null,
    var pan: String? = null,
)
