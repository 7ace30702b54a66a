/*
 * One payment history row holding its identifier, optional icon URL, title and amount.
 */
package app.blik.recurring2

import com.calnono.one.domain.model.common.AmountModel

data class BlikRecurringPaymentHistoryTransactionItem(
    val id: BlikRecurringPaymentHistoryTransactionId,
    val iconUrl: String?,
    val title: String,
    val amount: AmountModel,
) : PaymentHistoryItem
