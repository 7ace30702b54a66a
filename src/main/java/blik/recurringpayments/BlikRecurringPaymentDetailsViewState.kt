/*
 * Immutable view state for recurring payment details: the payment list, the chosen payment, and
 * the loading flag, error flag and items of that payment's history; new states can be derived with
 * copy.
 */
package blik.recurringpayments

import app.blik.recurring2.PaymentHistoryItem
import blik.recurring.BlikRecurringPaymentItem

data class BlikRecurringPaymentDetailsViewState(
    val recurringPaymentItems: List<BlikRecurringPaymentItem>,
    val selectedRecurringPayment: BlikRecurringPaymentItem?,
    val isHistoryLoading: Boolean,
    val isHistoryError: Boolean,
    val historyItems: List<PaymentHistoryItem>
) {
    companion object {
        /**
         * Starting state: nothing selected, no history loaded, and neither the loading nor the
         * error flag set.
         */
        val empty = BlikRecurringPaymentDetailsViewState(
            recurringPaymentItems = emptyList(),
            selectedRecurringPayment = null,
            isHistoryLoading = false,
            isHistoryError = false,
            historyItems = emptyList()
        )
    }
}
