package fee

/**
 * The package and item keys go into the fee request's body; id is sent apart from it.
 */
data class TransactionFeeRequestModel(
    val packageKey: Long,
    val itemKey: Long,
    val id: Long
)
