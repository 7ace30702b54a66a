package basketdetails

/**
 * Addresses one basket transaction; both values are passed on to the transaction lookup.
 */
data class BasketTransactionDetailsRequestModel(
    val transactionNumber: String,
    val timestamp: Long
)
