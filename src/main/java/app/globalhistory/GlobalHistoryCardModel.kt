/*
 * Holds a card's ids, alias, credit-card flag, optional image path and masked PAN.
 */
package app.globalhistory

data class GlobalHistoryCardModel(
    val cardId: String,
    val cardNumber: String,
    val cardAlias: String,
    val isCreditCard: Boolean,
    val cardImageRelativeUrl: String?,
    val maskedPan: String,
)
