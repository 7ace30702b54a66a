/*
 * Paged request: the transaction fields are nullable, but callers must still pass them explicitly.
 */
package packages.model

data class PackageTransactionRequestModel(
    val batchId: Long,
    val batchDate: String,
    val transactionId: Long?,
    val transactionDate: String?,
    val pageNumber: Int,
    val pageSize: Int
)
