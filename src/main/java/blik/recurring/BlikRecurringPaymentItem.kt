/*
 * A recurring payment entry keyed by BlikRecurringPaymentId, adding state, mode, alias type, and
 * registration, next billing, unregister and expiration dates. Its validityPeriod is non-null even
 * though the interface allows null.
 */
package blik.recurring

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.model.BlikRecurringPaymentMode
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.model.BlikRecurringPaymentState

data class BlikRecurringPaymentItem(
    override val id: BlikRecurringPaymentId,
    val state: BlikRecurringPaymentState,
    val mode: BlikRecurringPaymentMode,
    override val iconUrl: String?,
    override val text: String,
    override val description: String,
    override val validityPeriod: String,
    override val amount: AmountModel?,
    override val frequency: String?,
    val registrationDate: String,
    val nextBillingDate: String?,
    val unregisterDate: String?,
    val expirationDate: String?,
    val aliasType: String,
) : BlikRecurringItem {

    // Payments never carry a badge
    override val badge: BlikRecurringPaymentBadge? = null

}
