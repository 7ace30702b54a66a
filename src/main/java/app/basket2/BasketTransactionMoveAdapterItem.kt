package app.basket2

/**
 * Data class, so two items with the same batch id, date and package name are equal.
 */
data class BasketTransactionMoveAdapterItem(
    val batchId: Long,
    val batchDate: String,
    val packageName: String
)
