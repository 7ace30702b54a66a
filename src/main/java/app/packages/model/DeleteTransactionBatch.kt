/*
 * Pairs a batch key with a Long stamp for delete requests.
 */
package app.packages.model

data class DeleteTransactionBatch(val key: DeleteTransactionBatchKey, val stamp: Long)
