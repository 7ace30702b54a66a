/*
 * Request to rename an alias to newAlias; acquirerId and merchantId may be null.
 */
package app.blik.recurring

data class ChangeRecurringPaymentAliasNameRequestModel(
    val aliasType: String,
    val alias: String,
    val acquirerId: Int?,
    val merchantId: String?,
    val newAlias: String
)
