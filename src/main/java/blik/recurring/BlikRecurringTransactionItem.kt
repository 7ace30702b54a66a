/*
 * A recurring transaction entry keyed by BlikRecurringTransactionId, with a mode and an optional
 * badge. Its amount is required even though the interface allows null.
 */
package blik.recurring

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.model.BlikRecurringPaymentMode

data class BlikRecurringTransactionItem(
    override val id: BlikRecurringTransactionId,
    val mode: BlikRecurringPaymentMode,
    override val iconUrl: String?,
    override val text: String,
    override val description: String,
    override val validityPeriod: String?,
    override val badge: BlikRecurringPaymentBadge?,
    override val amount: AmountModel
) : BlikRecurringItem {

    // Transactions have no frequency of their own
    override val frequency: String? = null

}
