/*
 * Transaction id and date string, in the reverse order of DeleteTransactionBatchKey.
 */
package app.packages.model

data class TransactionDate(val id: Long, val date: String)
