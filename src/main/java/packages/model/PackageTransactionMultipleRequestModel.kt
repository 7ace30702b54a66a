/*
 * Batch id and date are required; the transaction id, transaction date and list size default to
 * null.
 */
package packages.model

data class PackageTransactionMultipleRequestModel(
    val batchId: Long,
    val batchDate: String,
    val transactionId: Long? = null,
    val transactionDate: String? = null,
    val listSize: Int? = null)
