/*
 * Groups a pay-off card item with its card summary and related account, both nullable.
 */
package payoff.model

import app.cards.model.CardSummary

data class CardPayOffDataModel(
    val card: PayOffItem,
    val cardDetail: CardSummary?,
    val relatedAccount: PayOffAccount?
)
