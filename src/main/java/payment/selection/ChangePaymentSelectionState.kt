/*
 * Immutable state for choosing a card's payment option. It keeps the previous and currently
 * selected options, one slot for each option kind, the bottom sheet to show, and whether Continue
 * is enabled.
 */
package payment.selection

import app.bills.state.PaymentOption
import app.cards.model.CardModel

data class ChangePaymentSelectionState(
    val cardModel: CardModel? = null,
    val olderPaymentMethodModel: PaymentOption? = null,
    val selectedPaymentMethodModel: PaymentOption? = null,
    val monthlyPaymentMethodOption: PaymentOption.MonthlyPayment? = null,
    val deferredPaymentMethodOption: PaymentOption.DeferredPayment? = null,
    val fixedFeePaymentMethodOption: PaymentOption.FixedFee? = null,
    val bottomSheetInfo: PaymentMethodType? = null,
    val enableContinueButton: Boolean = false,
) {
    companion object {
        val DEFAULT_STATE = ChangePaymentSelectionState()
    }
}
