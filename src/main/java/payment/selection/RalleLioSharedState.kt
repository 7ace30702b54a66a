/*
 * Holds the selected card and payment-method choices together with preformatted text fragments,
 * and joins the fragments into one shareable message for ShareableItem. shareableText reads only
 * the shareable fields; the card and payment-option fields play no part in it.
 */
package payment.selection

import app.bills.state.PaymentOption
import app.cards.model.CardModel
import share.ShareableItem

data class RalleLioSharedState(
    internal val selectedCard: CardModel? = null,
    internal val selectedPaymentMethod: PaymentOption? = null,
    internal val availablePaymentMethods: List<PaymentOption>? = null,
    internal val olderPaymentMethod: PaymentOption? = null,
    internal val shareableHeader: CharSequence? = null,
    internal val shareableCardHeader: CharSequence? = null,
    internal val shareableCardValue: CharSequence? = null,
    internal val shareablePreviousPaymentMethodHeader: CharSequence? = null,
    internal val shareablePreviousPaymentMethodValue: String? = null,
    internal val shareableNewPaymentMethodHeader: CharSequence? = null,
    internal val shareableNewPaymentMethodValue: String? = null,
    internal val shareableDateValue: String? = null
) : ShareableItem {

    internal companion object {
        private val EMPTY = RalleLioSharedState()
    }

    override val shareableText: String
        get() = buildString {
            append(shareableHeader)
            append("\n\n")
            append(shareableCardHeader)
            append(" ")
            append(shareableCardValue)
            append("\n")
            append(shareablePreviousPaymentMethodHeader)
            append(" ")
            append(shareablePreviousPaymentMethodValue)
            append("\n")
            append(shareableNewPaymentMethodHeader)
            append(" ")
            append(shareableNewPaymentMethodValue)
            append("\n")
            append(shareableDateValue)
            append("\n")
        }
}
