/*
 * Identifies a batch by date string plus id; equality compares both.
 */
package app.packages.model

data class DeleteTransactionBatchKey(
    val batchDate: String,
    val batchId: Long
)
