/*
 * Request for one recurring payment's history, where the state filter may be null.
 */
package app.blik.recurring

data class GetRecurringPaymentHistoryRequestModel(
    val alias: String,
    val acquirerId: Int,
    val merchantId: String,
    val state: Int?
)
