/*
 * The common shape of recurring payment and transaction entries, keyed by an AccountTransaction2
 * id, with an optional badge, icon, frequency, validity and amount.
 */
package blik.recurring

import com.calnono.one.domain.model.common.AmountModel

interface BlikRecurringItem {
    val id: AccountTransaction2
    val badge: BlikRecurringPaymentBadge?
    val iconUrl: String?
    val text: String
    val description: String
    val frequency: String?
    val validityPeriod: String?
    val amount: AmountModel?
}
