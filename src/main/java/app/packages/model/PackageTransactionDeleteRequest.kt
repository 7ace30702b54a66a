/*
 * Delete request: an optional batch list plus a required, possibly empty, transaction list.
 */
package app.packages.model

data class PackageTransactionDeleteRequest(
    val batches: List<DeleteTransactionBatch>?,
    val transactions: List<PackageTransaction>
)
