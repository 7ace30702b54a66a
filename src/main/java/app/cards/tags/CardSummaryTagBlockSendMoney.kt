/*
 * Bundles the view, text and image keys of the send-money summary block, each overridable.
 */
package app.cards.tags

data class CardSummaryTagBlockSendMoney(
    val view: CharSequence = "cardBlockSummarySendMoneyView",
    val text: CharSequence = "cardBlockSummarySendMoneyText",
    val image: CharSequence = "cardBlockSummarySendMoneyImage"
)
