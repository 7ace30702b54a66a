/*
 * Request to unregister a recurring payment alias, where every field may be null.
 */
package app.blik.recurring

data class UnregisterRecurringPaymentAliasRequestModel(
    val acquirerId: Int?,
    val merchantId: String?,
    val alias: String?
)
