/*
 * Request key that identifies a transaction by its date string and id.
 */
package app.domain.blik

data class TransactionCommonRequestModel(
    val trnDate: String,
    val trnId: Long
)
