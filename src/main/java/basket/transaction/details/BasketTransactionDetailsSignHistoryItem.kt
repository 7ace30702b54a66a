/*
 * Records one signing event: who signed, when, and the result.
 */
package basket.transaction.details

data class BasketTransactionDetailsSignHistoryItem(
    val signLoginId: Long,
    val signLoginName: String,
    val signDate: String,
    val signResult: String
)
