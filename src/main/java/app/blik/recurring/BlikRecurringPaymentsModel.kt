/*
 * Splits recurring payments into two lists, active and inactive; either may be empty.
 */
package app.blik.recurring

data class BlikRecurringPaymentsModel(
    val active: List<BlikRecurringPaymentModel>,
    val inactive: List<BlikRecurringPaymentModel>
)
